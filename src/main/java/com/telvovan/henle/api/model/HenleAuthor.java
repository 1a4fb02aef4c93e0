/*
 * Author contract with a role and role key. The constants are the German role keys that
 * RoleDisplayFormatter compares against getRoleKey.
 */
package com.telvovan.henle.api.model;

public interface HenleAuthor {

    String PARTICIPANT = "Beteiligter";
    String EDITOR = "Herausgeber";
    String ARRANGER = "Bearbeiter";
    String FINGERING_AUTHOR = "Fingersatz";
    String CONSULTANT = "Beratung";

    long getId();

    String getRole();

    String getRoleKey();

    String getFullName();

}
