/*
 * Builds multi-line role credit text from author lists. Names are grouped under their role, joined
 * within a group, and each group is formatted with localized string resources. Groups are sorted
 * with the editor group first and the rest in string order, then joined with newlines. store works
 * from German role keys; info works from role display text and localized separators.
 */
package com.telvovan.henle.api.model;

import android.content.Context;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.telvovan.henle.R;
import com.telvovan.henle.api.model.store.Author;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class RoleDisplayFormatter {

    private RoleDisplayFormatter() {
    }

    /**
     * Example: editors X and Y and an arranger Z give two lines. The editor line comes first; the
     * arranger line reads as role text, a colon, and Z.
     */
    public static String store(Context context, List<HenleAuthor> authors) {
        Map<String, String> roleMap = new HashMap<>();
        for (HenleAuthor h : authors) {
            // The literal equals HenleAuthor.FINGERING_AUTHOR, so fingering authors never appear.
            if ("Fingersatz".equals(h.getRoleKey())) {
                continue;
            }
            if (roleMap.containsKey(h.getRoleKey())) {
                String joinText;
                // For Japanese, each new name is put in front of the text built so far with "、".
                // For other languages it is appended after ", ". The first name keeps its
                // formatted text from the branch below.
                if (Locale.getDefault().getDisplayLanguage().equals(Locale.JAPANESE.getDisplayLanguage())) {
                    joinText = "、";
                    joinText = h.getFullName() + joinText + roleMap.get(h.getRoleKey());
                } else {
                    joinText = roleMap.get(h.getRoleKey()) + ", " + h.getFullName();
                }

                roleMap.put(h.getRoleKey(), joinText);
            } else {
                // A null role key never enters the map, so such authors are dropped.
                if (h.getRoleKey() != null) {
                    switch (h.getRoleKey()){
                        case HenleAuthor.EDITOR:
                            roleMap.put(h.getRoleKey(), context.getString(R.string.edited_by, h.getFullName()));
                            break;
                        case HenleAuthor.ARRANGER:
                        case HenleAuthor.PARTICIPANT:
                        case HenleAuthor.CONSULTANT:
                            // No space follows the colon.
                            roleMap.put(h.getRoleKey(), h.getRole() + ":" + h.getFullName());
                            break;
                        default:
                            roleMap.put(h.getRoleKey(), context.getString(R.string.by, h.getRole(), h.getFullName()));
                    }

                }
            }
        }
        List<String> roleKeys = new ArrayList<>();
        roleKeys.addAll(roleMap.keySet());
        // The editor key sorts before all others. Other keys use natural String order, so
        // "Bearbeiter" precedes "Beratung".
        Collections.sort(roleKeys, (r1, r2) -> {
            if((HenleAuthor.EDITOR).equals(r2) && (HenleAuthor.EDITOR).equals(r1)){
                return 0;
            }
            else if((HenleAuthor.EDITOR).equals(r1)){
                return -1;
            }
            else if((HenleAuthor.EDITOR).equals(r2)){
                return 1;
            }
            else{
                return r1.compareTo(r2);
            }
        });
                
        // Returns "" when no authors remain.
        return Stream.of(roleKeys).map(roleMap::get).collect(Collectors.joining("\n"));
    }

    /**
     * Unlike store, grouping is by the role text from getRole. The editor group is recognised by
     * comparing that text with the localized R.string.editor.
     */
    public static String info(Context context, List<Author> authors) {

        String commaLastItem = context.getString(R.string.comma_separator);
        String andSeperator = context.getString(R.string.and_separator);

        String editor = context.getString(R.string.editor);
        Map<String, String> roleMap = new HashMap<>();
        for (Author h : authors) {
            // Authors whose hk is "1" are left out.
            if ("1".equals(h.getHk())) {
                continue;
            }

            if (roleMap.containsKey(h.getRole())) {
                // Later names are appended with the localized comma resource and a space.
                String listOfRolesAndAutors = roleMap.get(h.getRole()) + commaLastItem + " " + h.getFullName();

                roleMap.put(h.getRole(), listOfRolesAndAutors);
            } else {
                if (editor.equals(h.getRole())) {
                    roleMap.put(h.getRole(), context.getString(R.string.edited_by, h.getFullName()));
                } else {
                    roleMap.put(h.getRole(), context.getString(R.string.by, h.getRole(), h.getFullName()));
                }

            }
        }
        for (String role : roleMap.keySet()) {
            String rolesAndAuthor = roleMap.get(role);
            // Only the last separator is replaced. substring(lastComma + 1) skips exactly one
            // character after its start. With "," as the separator and "and" as the and-resource,
            // "by A, B, C" becomes "by A, B and C".
            if (rolesAndAuthor.contains(commaLastItem)) {
                // Only the last separator becomes the "and" separator
                int lastComma = rolesAndAuthor.lastIndexOf(commaLastItem);
                rolesAndAuthor = rolesAndAuthor.substring(0, lastComma) + " " + andSeperator + rolesAndAuthor.substring(lastComma + 1);
                roleMap.put(role, rolesAndAuthor);
            }
        }
        List<String> roleKeys = new ArrayList<>();
        roleKeys.addAll(roleMap.keySet());
        // Same order as in store: the editor group first, then the others in string order.
        Collections.sort(roleKeys, (r1, r2) -> {
            if(editor.equals(r2) && editor.equals(r1)){
                return 0;
            }
            else if(editor.equals(r1)){
                return -1;
            }
            else if(editor.equals(r2)){
                return 1;
            }
            else{
                return r1.compareTo(r2);
            }
        });
                
        return Stream.of(roleKeys).map(roleMap::get).collect(Collectors.joining("\n"));
    }
}
