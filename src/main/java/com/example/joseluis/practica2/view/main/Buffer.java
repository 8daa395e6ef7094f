package com.example.joseluis.practica2.view.main;

import org.json.JSONObject;

/**
 * Class that stores the latest information downloaded until it is removed.
 */

public class Buffer {
    /**
     * Static fields form one slot shared process-wide; each save replaces the previous key and
     * data.
     */
    private static JSONObject json;
    private static String key;

    /**
     * Saves the information into temporal memory
     *
     * @param key Key that is going to be used for the information saved.
     * @param json Information downloaded.
     */
    public static void saveJSON (String key, JSONObject json) {
        Buffer.key = key;
        Buffer.json = json;

    }

    /**
     * Recuperate the information
     * @param key Key of the information to be recuperated (the stored information is returned regardless)
     * @return JSONObject with all information stored
     */
    public static JSONObject recuperateJSON (String key) {
        return json;
    }
    /**
     * @return key that is holding the buffer
     */
    public static String getKey () {
        return key;
    }

    /**
     * @return Checks if the buffer is holding information related to the key requested
     */
    public static Boolean hasKey (String k) {
        // Returns false when either key is null, so a cleared buffer never matches.
        if (k == null) return false;
        else if (key == null) return false;
        else return k.equals(key);
    }


    /**
     * Clears both fields, after which hasKey is false for every key.
     */
    public static void removeData () {
        key = null;
        json = null;
    }
}
