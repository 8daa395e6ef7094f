package com.example.joseluis.practica2.model;

import android.content.Context;
import android.util.Log;

import com.example.joseluis.practica2.R;
import com.example.joseluis.practica2.controller.Controller;
import com.example.joseluis.practica2.view.main.Buffer;

import java.net.HttpURLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Model {
    /**
     * This runs when the class is first loaded, and the arrays below read resources through it.
     * Controller must already hold a context before any member of Model is touched, or class
     * initialization fails.
     */
    private static Context context = Controller.getContext();

    //Array que mantendrá los lugares disponibles para la apliación.
    private static String[] arr =
            context.getResources().getStringArray(R.array.places);

    //Array que mantendrá los lugares disponibles para el apartado de olas.
    private static String[] wavesArr =
            context.getResources().getStringArray(R.array.waves_places);


    //Lista de Listas de Listas de Strings que guardará los datos que obtengamos del parseo del JSON.
    //Las listas están distribuidas de la siguiente manera:
    //  1º La lista más interna nos proporciona los valores hora a hora de una variable.
    //  2º La lista inmediatamente superior a la lista anterior nos proporciona los datos
    //      correspondientes a tiempo/precipitación/estado del cielo/temperatura/viento de un día.
    //  3º En la lista más externa guardaremos los datos de cada día.
    private static List<List<List<String>>> listaDiaria3 = new ArrayList<>();


    //Lista de las alturas que va tendiendo la marea.
    private static List<Double> tidesHeight = new ArrayList<Double>();

    //Lista en la que guardaremos la información de cada día.
    //Contendrá hora,estado,altura
    private static List<String> tidesList = new ArrayList<String>();

    //Lista en la que guardaremos la información de todos los días.
    private static List<List<String>> tidesInformation = new ArrayList<List<String>>();

    //Intervalo de días para los que pediremos info.
    private static int tidesInterval = 3;


    private static Boolean prueba = true;


    /**
     * Computed once at class load: 3 * 24 = 72 hours.
     */
    private static int wavesInterval = tidesInterval*24;

    //Lista en la que guardaremos las horas de salida, puesta y mediodía solar de un día.
    private static List<String> sunriseList = new ArrayList<String>();

    //Lista en la que guardaremos la información de todos los días.
    private static List<List<String>> solarInformation = new ArrayList<List<String>>();

    //Intervalos de  días para los que pediremos info.
    private static int solarInterval = 10;


    //Variables para saber la hora y la fecha del sistema
    private static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static final DateFormat timeFormat = new SimpleDateFormat("HH");


    //Obtenemos el Array
    public static String[] getList(){
        return arr;
    }
    public static String[] getWavesArr(){ return wavesArr;}


    //Devuelve el id de la ciudad pasada como argumento.
    //Devuelve error en caso de que no esté disponible.
    public static String getId(String place) {
        String ret;
        switch (place) {
            case "Coruña":
                ret = "71933";
                break;
            case "Lugo":
                ret = "71940";
                break;
            case "Ourense":
                ret = "71953";
                break;
            case "Pontevedra":
                ret = "71954";
                break;
            case "Abegondo":
                ret = "42861";
                break;
            case "Arteixo":
                ret = "42861";
                break;
            case "Arzúa":
                ret = "42985";
                break;
            case "Cambre":
                ret = "44061";
                break;
            case "Cariño":
                ret = "1001026";
                break;
            case "Chantada":
                ret = "71939";
                break;
            case "Ferrol":
                ret = "71934";
                break;
            case "Malpica":
                ret = "46563";
                break;
            case "Manzaneda":
                ret = "63997";
                break;
            case "Oleiros":
                ret = "48202";
                break;
            case "Ordes":
                ret = "48358";
                break;
            case "Ribadeo":
                ret = "59791";
                break;
            case "Santiago":
                ret = "71938";
                break;
            case "Sanxenxo":
                ret = "70680";
                break;
            case "Sarria":
                ret = "60334";
                break;
            case "Tui":
                ret = "71239";
                break;
            case "Vigo":
                ret = "71956";
                break;
            case "Viveiro":
                ret = "61987";
                break;
            default:
                ret = "Error";
                break;
        }
        return ret;
    }


    //Devuelve el id de la playa pasada como argumento.
    //Devuelve error en caso de que no esté disponible.
    public static String getCoords(String place) {
        String ret;
        switch (place) {
            case "Bastiagueiro":
                ret = "1001304";
                break;
            case "Barrañán":
                ret = "1000884";
                break;
            case "Valcovo":
                ret = "1000884";
                break;
            case "Miño":
                ret = "1002262";
                break;
            case "Patos":
                ret = "1001288";
                break;
            case "Caión":
                ret = "1001480";
                break;
            case "Baldaio":
                ret = "1000879";
                break;
            case "Sabón":
                ret = "1000889";
                break;
            case "Santa Cristina":
                ret = "1001297";
                break;
            case "Mera":
                ret = "1002268";
                break;
            case "Pantín":
                ret = "1000997";
                break;
            case "Malpica":
                ret = "1000866";
                break;
            case "Doniños":
                ret = "1001270";
                break;
            case "Samil":
                ret = "1000258";
                break;
            case "Lamiña":
                ret = "1002092";
                break;
            case "Sanxenxo":
                ret = "prueba";
                break;
            case "Lanzada":
                ret = "1000326";
                break;
            case "Orzán":
                ret = "1002312";
                break;
            case "prueba":
                ret = "prueba";
                break;
            default:
                ret = "Error";
                break;
        }
        return ret;
    }

    //Devuelve la hora en el formato que deseemos.
    //0: devolverá horas y minutos
    //cualquier otro valor: devolverá horas, minutos y segundos.
    public static String getProperTime(String original, int cont){
        String time;
        switch (cont){
            case 0:
                time=original.substring(11,16);
                break;
            case 1:
                time=original.substring(11,19);
                break;
            default: time=original.substring(11,19);
                break;
        }

        return time;
    }

    //Devuelve la fecha actual con el formato "yyyy-MM-ddTHH:00:00"
    public static String getDate() {
        //Sacamos la fecha y la hora actuales así como el formato en el que
        //imprimiremos las mismas.
        Calendar cal = Calendar.getInstance();
        Date date = cal.getTime();

        //Sacamos el string de la hora.
        String reportDate = dateFormat.format(date);
        String reportTime = timeFormat.format(date);

        //Fecha actual para pedirle a la API.
        String actualDate = reportDate + 'T' + reportTime + ":00:00";
        Log.e("******Model actual date",actualDate);
        return actualDate;
    }
    //Devuelve el día mostrable del día pedido.
    //0 devolverá el día de hoy y 1 devolverá el día que viene.
    public static String getWeekDay(int week_interval) {

        String weekDay = "";
        Calendar cal = Calendar.getInstance();
        //Asignamos el día de la semana + los días adicionales que querramos buscar.
        cal.add(Calendar.DAY_OF_WEEK, week_interval);
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

        if (Calendar.MONDAY == dayOfWeek) {
            weekDay = context.getResources().getString(R.string.monday);
        } else if (Calendar.TUESDAY == dayOfWeek) {
            weekDay = context.getResources().getString(R.string.tuesday);
        } else if (Calendar.WEDNESDAY == dayOfWeek) {
            weekDay = context.getResources().getString(R.string.wednesday);
        } else if (Calendar.THURSDAY == dayOfWeek) {
            weekDay = context.getResources().getString(R.string.thursday);
        } else if (Calendar.FRIDAY == dayOfWeek) {
            weekDay = context.getResources().getString(R.string.friday);
        } else if (Calendar.SATURDAY == dayOfWeek) {
            weekDay = context.getResources().getString(R.string.saturday);
        } else if (Calendar.SUNDAY == dayOfWeek) {
            weekDay = context.getResources().getString(R.string.sunday);
        }

        Date date = cal.getTime();
        // Month names follow the device's default locale.
        DateFormat df = new SimpleDateFormat("dd MMM yyyy");
        String dateFinal = df.format(date);
        String retVariable = weekDay+", "+dateFinal;
        return retVariable;
    }


    //Devolverá la fecha y hora hasta la cual se piden los datos.
    public static String getEndDate(int numberOfDaysOrHours, int week_interval){
        //Si week_interval es 0 se suman numberOfDaysOrHours días a la fecha actual.
        //En cualquier caso se suman además numberOfDaysOrHours horas.

        //*************Obtenemos la fecha actual al completo****************

        Calendar cal = Calendar.getInstance();
        //Asignamos el día de la semana + los días adicionales que querramos buscar.
        switch (week_interval){
            case 0:
                cal.add(Calendar.DAY_OF_WEEK,numberOfDaysOrHours);
                break;
            case 1:
                break;
            default:
                break;
        }
        // Hour arithmetic crosses midnight and month ends through Calendar, so the date part stays
        // correct.
        cal.add(Calendar.HOUR_OF_DAY,numberOfDaysOrHours);
        
        Date date = cal.getTime();
        //Sacamos el string de la hora.
        String reportDate = dateFormat.format(date);
        String reportTime = timeFormat.format(date);

        //Fecha final para pedirle a la API.
        String endDate = reportDate + 'T' + reportTime + ":00:00";
        Log.e("*********Model end date", endDate);
        return endDate;
    }


    //Método que me devuelve la dirección de la petición de predicción meteorológica.
    //Recibe como parámetro de entrada el id del lugar del cual queremos obtener los datos.
    public static String getUrl(final String place) {
        //Esto será el esquema que utilizaremos para conseguir que la URL sea válida
        //para todos los lugares que se puedan introducir.
        //Utilizamos token al principio para encontrar el comienzo de la url.
        String token = "?locationIds=";
        String sMes = "&endTime=";
        String token2 = "&variables=sky_state,temperature,wind,precipitation_amount&startTime=";
        String api = "&API_KEY=";
        String API_KEY = "YOUR_API_KEY";

        // The window runs from the current hour to 48 hours later. place is inserted without URL
        // encoding. Start and end come from separate clock reads.
        return "http://servizos.meteogalicia.es/apiv3/getNumericForecastInfo" + token + place + token2 + getDate()+ sMes + getEndDate(interval,1)
                + api + API_KEY;
    }


    //Método que me devuelve la dirección de la petición de mareas.
    //Recibe como parámetro de entrada el id del lugar del cual queremos obtener los datos.
    public static String getTidesUrl(final String place) {
        //Esto será el esquema que utilizaremos para conseguir que la URL sea válida
        //para todos los lugares que se puedan introducir.

        //Utilizamos token al principio para encontrar el comienzo de la url.
        String petition_type = "getTidesInfo";
        String token = "?locationIds=";
        String token2 = "&startTime=";
        String sEndTime = "&endTime=";
        String api = "&API_KEY=";
        String API_KEY = "YOUR_API_KEY";

        // The window runs from the current hour to tidesInterval * 24 hours later, 72 with the
        // current value.
        return    "http://servizos.meteogalicia.es/apiv3/"+petition_type+ token + place + token2 + getDate()+ sEndTime + getEndDate(tidesInterval*24,1)
                + api + API_KEY;

    }



    //Método que me devuelve la dirección de la petición de información solar.
    //Recibe como parámetro de entrada el id del lugar del cual queremos obtener los datos.
    public static String getSolarUrl(final String place) {
        //Esto será el esquema que utilizaremos para conseguir que la URL sea válida
        //para todos los lugares que se puedan introducir.

        //Utilizamos token al principio para encontrar el comienzo de la url.
        String petition_type = "getSolarInfo";
        String token = "?locationIds=";
        String token2 = "&startTime=";
        String sEndTime = "&endTime=";
        String api = "&API_KEY=";
        String API_KEY = "YOUR_API_KEY";

        // With mode 0 the end is now plus 10 days and 10 hours, which covers the 10 days that
        // parseSolarJson reads.
        return    "http://servizos.meteogalicia.es/apiv3/"+petition_type+ token + place + token2 + getDate()+ sEndTime + getEndDate(solarInterval,0)
                + api + API_KEY;

    }


    public static String getWavesUrl(final String place) {
        //Método que nos proporciona la URL necesaria para pedir a la API la
        //información que necesitamos con el fin de predecir la ola del día.

        //Atributos necesarios para la correcta formación de la URL.
        String token = "?locationIds=";
        String mes = "&endTime=";
        String token2 = "&variables=sea_water_temperature,wind,significative_wave_height,mean_wave_direction&startTime=";
        String api = "&API_KEY=";
        String API_KEY = "YOUR_API_KEY";

        // The window is wavesInterval hours, the same 72 hours as the tides request.
        return "http://servizos.meteogalicia.es/apiv3/getNumericForecastInfo"+token+place+token2+getDate()+mes+getEndDate(wavesInterval,1)
                +api+API_KEY;
    }



    /**
     * Fills listaDiaria3, name and province from a forecast response. It always returns null, with
     * errors only printed.
     */
    public static String parseJson(JSONObject jObject){

        //Atributos necesarios para efectuar el parseo del JSON.
        JSONObject properties;
        JSONArray days;

        // A new list replaces the old one rather than clearing it, so a list obtained earlier from
        // getListaDiaria3 keeps the previous data.
        listaDiaria3 = new ArrayList<List<List<String>>>();



        try {
            //Obtenemos los elementos básicos del JSON.
            JSONArray  features =jObject.getJSONArray("features");

            JSONObject propertiesAux = features.getJSONObject(0);
            properties = propertiesAux.getJSONObject("properties");

            // If the response lacks these fields, name and province keep the values from the
            // previous parse.
            name = properties.getString("name");
            province = properties.getString("province");

            days=properties.getJSONArray("days");

            //Este contador sirve para recorrer todos los días.
            int cont1 = 0;

            //Este intervalo nos indicará cuantas horas nos quedan por analizar en cada día.
            //Se basa en el contador auxCounter.
            int interval = 48;

            //Este contador guarda el índice de la última hora analizada del día.
            int auxCounter = 0;
            //Creamos la lista que contendrá las listas a devolver.
            List<List<String>> listaHoraria;
            List<String> listaFecha;

            //Lista en la que guardaremos los estados del cielo en una hora.
            List<String> listaSky;

            //Lista en la que guardaremos la temperatura de una hora.
            List<String> listaTemp;

            //Lista en la que guardaremos la precipitación  de una hora.
            List<String> listaPrecips;

            //Lista en la que guardaremos el módulo del viento de una hora.
            List<String> listaWindList;


            //Objeto necesario para recorrer los días.
            //El bucle termina cuando getJSONObject lanza una excepción al no quedar más días.
            JSONObject aux_days;
            // org.json's getJSONObject throws once cont1 passes the last day rather than returning
            // null, so the outer catch is the normal way out of this loop.
            while ((aux_days = days.getJSONObject(cont1)) != null) {

                //En cada vuelta debemos reducir el número de horas que deberemos analizar.
                interval = interval-auxCounter;

                //Creamos la lista que contendrá las listas a devolver.
                 listaHoraria = new ArrayList<List<String>>();
                 listaFecha= new ArrayList<String>();

                //Lista en la que guardaremos los estados del cielo en una hora.
                 listaSky= new ArrayList<String>();

                //Lista en la que guardaremos la temperatura de una hora.
                 listaTemp= new ArrayList<String>();

                //Lista en la que guardaremos la precipitación  de una hora.
                 listaPrecips= new ArrayList<String>();

                //Lista en la que guardaremos el módulo del viento de una hora.
                 listaWindList= new ArrayList<String>();


                //Este objeto contendrá un JSONArray de las variables que vamos a estudiar.
                JSONArray JSONArrayVariables;

                List<String> listaWindValue = new ArrayList<String>();

                //Objetos necesarios para obtener las 4 variables del JSON.
                JSONObject skyState;
                JSONObject temperature;
                JSONObject precipitationAmount;
                JSONObject wind;
                JSONObject skyValue;
                JSONObject tempValue;
                JSONObject precipValue;
                JSONObject windValue;

                JSONArray  skyValuesArray;
                JSONArray tempValuesArray ;
                JSONArray precipValuesArray ;
                JSONArray windValuesArray ;


               /*Cada vez que saquemos los valores de las 4 variables a estudiar, moveremos una hora el puntero con el fin
                * de guardar los datos previamente tratados en las listas.*/


                try {
                    JSONArrayVariables = aux_days.getJSONArray("variables");

                    //Obtenemos el Objeto con los estados del cielo.
                    skyState = JSONArrayVariables.getJSONObject(0);

                    //Obtenemos el Objeto con la temperatura.
                    temperature = JSONArrayVariables.getJSONObject(1);

                    //Obtenemos el Objeto con la precipitación.
                    precipitationAmount = JSONArrayVariables.getJSONObject(2);

                    //Obtenemos el Objeto con el viento.
                    wind = JSONArrayVariables.getJSONObject(3);

                    //Obtenemos el Array de valores del estado del cielo cada hora.
                    skyValuesArray = skyState.getJSONArray("values");

                    //Obtenemos el Array de valores de la temperatura cada hora.
                    tempValuesArray = temperature.getJSONArray("values");

                    //Obtenemos el Array de valores de la precipitación cada hora.

                    precipValuesArray = precipitationAmount.getJSONArray("values");

                    //Obtenemos el Array de valores de la velocidad del viento cada hora.
                    windValuesArray = wind.getJSONArray("values");

                    // Reset for every day, so getAuxiliarCounter reflects only the last day
                    // parsed. It counts every iteration started, including one that threw before
                    // storing anything.
                    auxiliarCounter = 0;
                    for (int iterator = 0; iterator < interval; iterator++) {
                        auxiliarCounter++;
                        // Set before the reads below, so when a read throws, auxCounter holds the
                        // index that failed, not the last index stored.
                        auxCounter = iterator;

                        skyValue = skyValuesArray.getJSONObject(iterator);
                        if (skyValue != null) {
                            String skyvalue = skyValue.getString("value");
                            listaSky.add(skyvalue);
                            //Saco la fecha en la que estamos.
                            String timeInstant = skyValue.getString("timeInstant");
                            listaFecha.add(timeInstant);

                            //Obtenemos un objeto para leer el valor de en una hora.
                            tempValue = tempValuesArray.getJSONObject(iterator);
                            String tempvalue = tempValue.getString("value");
                            listaTemp.add(tempvalue);

                            //Obtenemos un objeto para leer el valor de en una hora.
                            precipValue = precipValuesArray.getJSONObject(iterator);
                            String precipvalue = precipValue.getString("value");
                            listaPrecips.add(precipvalue);

                            //Obtenemos un objeto para leer el valor de en una hora.
                            windValue = windValuesArray.getJSONObject(iterator);
                            Double moduleValue = windValue.getDouble("moduleValue");
                            String windvalue = moduleValue.toString();
                            //Guardamos el módulo del viento.
                            listaWindList.add(windvalue);

                        }
                    }
                    // Consumers index this by position: 0 timeInstant, 1 precipitation, 2 sky
                    // state, 3 temperature, 4 wind module. Any new list must keep these slots.
                    listaHoraria.add(listaFecha);
                    listaHoraria.add(listaPrecips);
                    listaHoraria.add(listaSky);
                    listaHoraria.add(listaTemp);
                    listaHoraria.add(listaWindList);



                }catch (Exception e){
                    e.printStackTrace();
                    listaHoraria.add(listaFecha);
                    listaHoraria.add(listaPrecips);
                    listaHoraria.add(listaSky);
                    listaHoraria.add(listaTemp);
                    listaHoraria.add(listaWindList);
                }

                //Incrementamos el contador para pasar al siguiente día.
                cont1++;



                //Añadimos los datos del día que hemos procesado.
                listaDiaria3.add(listaHoraria);


            }}

        catch(Exception e){e.printStackTrace();}

        return null;
    }


    /**
     * Reads exactly tidesInterval days. Returns null on success or the exception text on the first
     * day that fails, leaving tidesInformation with the days completed before it.
     */
    public static String parseTidesJson(JSONObject tidesObject){

        String ret="";

        //Atributos necesarios para efectuar el parseo del JSON.
        JSONObject properties;
        JSONArray days;

        tidesInformation = new ArrayList<List<String>>();

        try {
            //Obtenemos los elementos básicos del JSON.
            JSONArray  features =tidesObject.getJSONArray("features");

            JSONObject propertiesAux = features.getJSONObject(0);
            properties = propertiesAux.getJSONObject("properties");

            name = properties.getString("name");
            province = properties.getString("province");

            days=properties.getJSONArray("days");

            //Este contador sirve para recorrer todos los días.
            int cont1 = 0;


            while (cont1 < tidesInterval) {
                try {
                    // A new list per day, so the days stored in tidesInformation never share one
                    // list.
                    tidesList = new ArrayList<String>();
                    JSONObject dayInfo = days.getJSONObject(cont1);


                    JSONArray dayVariables = dayInfo.getJSONArray("variables");

                    JSONObject dayVariable = dayVariables.getJSONObject(0);

                    JSONArray array_marks_day = dayVariable.getJSONArray("summary");

                    int contAux = 0;


                    //Recorremos las 4 mareas del día.
                    while (contAux < 4) {

                        try {

                            JSONObject markInfo = array_marks_day.getJSONObject(contAux);

                            String initial_date = markInfo.getString("timeInstant");
                            tidesList.add(initial_date);

                            String level = markInfo.getString("state");
                            tidesList.add(level);

                            Double height = markInfo.getDouble("height");
                            String heightString = height.toString();
                            tidesList.add(heightString);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        contAux++;
                    }
                    tidesInformation.add(tidesList);

                    cont1++;
                }
                catch (Exception e){
                    ret+=e.toString();
                    return ret;
                }


            }

        }

        catch(Exception e){ret+=e.toString();
            return ret;}


        return null;

    }





    /**
     * Reads exactly solarInterval days into lists of sunrise, sunset and midday, in that order.
     * Returns null on success. On failure it returns the exception text with a prefix telling
     * which catch fired, and the failing day is not added.
     */
    public static String parseSolarJson(JSONObject solarObject){
        String ret="";

        //Atributos necesarios para efectuar el parseo del JSON.
        JSONObject properties;
        JSONArray days;

        solarInformation = new ArrayList<List<String>>();

        try {
            //Obtenemos los elementos básicos del JSON.
            JSONArray  features =solarObject.getJSONArray("features");

            JSONObject propertiesAux = features.getJSONObject(0);
            properties = propertiesAux.getJSONObject("properties");

            name = properties.getString("name");
            province = properties.getString("province");

            days=properties.getJSONArray("days");

            //Este contador sirve para recorrer todos los días.
            int cont =0;

            while ( cont  < solarInterval) {
                try {

                    //Lista en la que guardaremos la información de un día.
                     sunriseList = new ArrayList<String>();


                    JSONObject aux= days.getJSONObject( cont );
                    JSONArray  auxA=  aux.getJSONArray("variables");
                    JSONObject solarDay= auxA.getJSONObject(0);

                     String sunriseTime=solarDay.getString("sunrise");
                    sunriseList.add(sunriseTime);
                    String sunsetTime=solarDay.getString("sunset");
                    sunriseList.add(sunsetTime);
                    String middayTime=solarDay.getString("midday");
                    sunriseList.add(middayTime);

                }
                catch (Exception e){
                    ret+=e.toString();
                    return "Primer catch"+ret;
                }

                //Incrementamos el contador para pasar al siguiente día.
                cont++;


                //Añadimos los datos del día que hemos procesado.
                solarInformation.add(sunriseList);

            }

        }

        catch(Exception e){ret+=e.toString();
            return "tercer catch"+ret;}

        return null;

    }

    //Esto devolverá todos los datos meteorológicos, siendo el primer día el de hoy.
    public static List<List<List<String>>> getListaDiaria3() {
        return listaDiaria3;
    }
    public static String getName() {
        return name;
    }
    public static String getProvince() {
        return province;
    }
    public static int getAuxiliarCounter() {
        return auxiliarCounter;
    }
    /**
     * After parseSolarJson this is the list of the last day read, not a separate query.
     */
    public static List<String> getSunriseList() {
        return sunriseList;
    }
    public static List<List<String>> getSolarInformation() {
        return solarInformation;
    }
    public static List<List<String>> getTidesInformation() {
        return tidesInformation;
    }
    //************Atributos requeridos para el tratamiento de datos.**************
    //Indica el identificador de la localidad sobre el cual se solicitan los datos.
    private static String portName;

    //Indica el identificador de la localidad de referencia
    // sobre el cual se extraen los datos necesarios para predecir la ola.
    private static String portReferenceName;


    //Indica el nombre de la localidad.
    private static String name;

    //Indica la provincia de la localidad.
    private static String province;

    //Atributo que nos indicará cuantas horas del día se han leído del JSON.
    private static int auxiliarCounter;


    //*****************Atributos requeridos para las peticiones.********************
    //URLS básicas
    private static final String petitionUrlPart1 ="http://servizos.meteogalicia.es/apiv3/";
    private static final String petitionTidesPart1 = "getTidesInfo";
    private static final String petitionSolarPart1 = "getSolarInfo";
    private static final String petitionWeatherPart1 = "getNumericForecastInfo";


    //Identificadores
    private static final String petitionId ="?locationIds=";
    private static final String petitionCoords ="?coords=";

    //Variables que se le piden a la API.

    private static final String petitionWeatherPart2 = "&variables=sky_state,temperature,wind,precipitation_amount";
    private static final String petitionWavesPart2 = "&variables=sea_water_temperature,wind,significative_wave_height,mean_wave_direction";

    //Atributos con los que forjaremos la URL.
    private static final String petitionStartTime = "&startTime=";
    private static final String petitionEndTime = "&endTime=";

    //API KEY
    private static final String petitionApiKey = "&API_KEY=";
    private static final String ApiKey = "YOUR_API_KEY";


    //Número de horas que avanzaremos para obtener el intervalo determinado.
    private static final int interval = 48;

    HttpURLConnection connection =null;
}
