/*
 * Contract for items that can go into a playlist: a title plus an hk combined with a part.
 */
package com.telvovan.henle.api.model;

import java.io.Serializable;

public interface PlaylistItem extends Serializable {

    String getHkWithPart();
    
    String getTitle();
    
}
