/*
 * Lists the login provider choices; NONE also serves as the fallback result of fromString when no
 * name matches.
 */
package io.lorrerel.common;

public  enum LoginProvider {
     NONE,
     GOOGLE,
     ONE,
     GALAXY,
     THIRD;

     // Case-insensitive lookup; unknown names map to NONE.
     public static LoginProvider fromString(String s){
         // A null argument also ends as NONE, because equalsIgnoreCase returns false for null.
         LoginProvider provider = NONE;
         for (LoginProvider value : LoginProvider.values()) {
             if(value.name().equalsIgnoreCase(s)){
                 provider = value;
                 break;
             }
         }
         return provider;
     }
}
