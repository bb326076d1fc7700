package com.almefen.typing.keyboard.arabickeyboard.Utils;

public class CaseMatcher {
    /**
     * Uppercases each destination character whose source character at the same index is uppercase.
     * Length and lowercase letters are kept, e.g. ("AbC", "xyzw") -> "XyZw".
     */
    public static String matchCase(String source, String destination){
        //Copy of destination whose characters get adjusted in place
        StringBuilder result = new StringBuilder(destination);
        //loop through both of them at the same time, make destination character upper case if source character is, until one runs out of characters
        for(int i =0; i < destination.length() && i < source.length(); i++){
            if(Character.isUpperCase(source.charAt(i))) {
                result.setCharAt(i,Character.toUpperCase(result.charAt(i)));
            }
        }

        //return the appropriately capitalized result
        return result.toString();
    }
}
