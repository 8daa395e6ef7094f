/*
 * Static pass-through layer between the screens and Model: every accessor forwards its arguments
 * to a Model method and returns that result unchanged. Its one piece of state is a static Context
 * that the constructor stores and getContext hands out. The fragments use that Context to read
 * error strings from resources, so a Controller must be constructed before any caller needs
 * getContext, or getContext returns null.
 */
package com.example.joseluis.practica2.controller;

import android.content.Context;

import com.example.joseluis.practica2.model.Model;

import java.util.List;

import org.json.JSONObject;

//Controller que basicamente solo sirve de intermediario entre las vistas y el modelo
public class Controller {
    /**
     * Shared by all instances: each construction overwrites it, so the Context passed to the most
     * recent constructor wins.
     */
    private static Context context;

    public Controller(Context cont) {
        // Writes the static field from an instance constructor, so creating a Controller is what
        // makes getContext usable anywhere.
        context = cont;
    }


    public static Context getContext() {
        return context;
    }

    public static String[] getPlaces() {
        return Model.getList();
    }

    public static String[] getWavesPlaces() {
        return Model.getWavesArr();
    }

    public static String getId(String id) {
        return Model.getId(id);
    }
    public static String getCoords(String place) {return Model.getCoords(place); }

    public static String getUrl(String id) {
        return Model.getUrl(id);
    }
    public static String getTidesUrl(String coords) {
        return Model.getTidesUrl(coords);
    }

    public static String getSolarUrl(String coords) {
        return Model.getSolarUrl(coords);
    }

    public static String getWavesUrl(String coords) {
        return Model.getWavesUrl(coords);
    }

    public static String parseJson(JSONObject json) {
        return Model.parseJson(json);
    }

    public static String parseTidesJson(JSONObject json) {
        return Model.parseTidesJson(json);
    }

    public static String parseSolarJson(JSONObject json) {
        return Model.parseSolarJson(json);
    }

    public static List<List<List<String>>> getListaDiaria3() {
        return Model.getListaDiaria3();
    }

    public static List<String> getSunriseList() {
        return Model.getSunriseList();
    }

    public static String getName() {
        return Model.getName();
    }

    public static String getProvince() {
        return Model.getProvince();
    }

    public static int getAuxiliarCounter() {
        return Model.getAuxiliarCounter();
    }

    /**
     * The counter goes straight to Model.getWeekDay; the name differs, but no conversion happens
     * here.
     */
    public static String getDate(int counter) {
        return Model.getWeekDay(counter);
    }

    public static String getProperTime(String time, int counter) {
        return Model.getProperTime(time, counter);
    }

    public static List<List<String>> getSolarInformation() {
        return Model.getSolarInformation();
    }

    public static List<List<String>> getTidesInformation() {
        return Model.getTidesInformation();
    }
}
