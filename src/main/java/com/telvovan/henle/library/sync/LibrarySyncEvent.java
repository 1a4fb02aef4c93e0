/*
 * Empty marker event the sync service posts around each job.
 */
package com.telvovan.henle.library.sync;

public class LibrarySyncEvent {

}
