/*
 * A marker event with no fields, so only its type is significant.
 */
package com.telvovan.henle.common.services.user;

public class InstitutionMemberEvent {
}
