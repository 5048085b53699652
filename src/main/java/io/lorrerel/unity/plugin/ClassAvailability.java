/*
 * Reports whether a class name loads, through a lazily created shared instance; any Exception from
 * Class.forName yields false.
 */
package io.lorrerel.unity.plugin;

public class ClassAvailability {
    private static ClassAvailability instance = null;

    public static ClassAvailability getInstance() {
        if (instance == null) {
            instance = new ClassAvailability();
        }
        return instance;
    }

    public boolean isClassAvailable(String className) {
        try {
            Class.forName(className);
            return true;
        } catch(Exception e){
            return false;
        }
    }
}
