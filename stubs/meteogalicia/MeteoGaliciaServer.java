/*
 * STAND-IN: a small local replacement for the regional weather service's API v3, which can't be
 * reached here. It answers getNumericForecastInfo, getTidesInfo and getSolarInfo with the JSON
 * shape that Model's parsers read, built from the request's locationIds, startTime and endTime
 * (local time, Europe/Madrid): one day object per calendar day that the window touches. Sun times
 * come from the sunrise equation for the place, tides from a tidal harmonic (M2 + S2); the
 * forecast values are a plain stand-in (a daily cycle). An unknown location id gets 404.
 *
 * The app's URLs stay as they are: run it with `java stubs/meteogalicia/MeteoGaliciaServer.java
 * PORT` and start the app's JVM with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT; it routes
 * the absolute-URI requests that a proxy receives by their path. Only the JDK is needed.
 */
package meteogalicia;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MeteoGaliciaServer {
    private static final ZoneId ZONE = ZoneId.of("Europe/Madrid");
    private static final DateTimeFormatter INSTANT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssx");
    /** Sky codes that the app draws, cycled through the day. */
    private static final String[] SKY = {"SUNNY", "PARTLY_CLOUDY", "CLOUDY", "WEAK_SHOWERS", "RAIN", "OVERCAST", "MIST", "HIGH_CLOUDS"};
    /** The forecast variables that the API answers, in the order Model reads them. */
    private static final String[] VARIABLES = {"sky_state", "temperature", "precipitation_amount", "wind"};

    private static final Map<String, Place> PLACES = new HashMap<>();

    private static class Place {
        final String name;
        final String province;
        final double latitude;
        final double longitude;

        Place(String name, String province, double latitude, double longitude) {
            this.name = name;
            this.province = province;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    private static void place(String id, String name, String province, double latitude, double longitude) {
        PLACES.put(id, new Place(name, province, latitude, longitude));
    }

    static {
        // Towns (Model.getId)
        place("71933", "A Coruña", "A Coruña", 43.370, -8.396);
        place("71940", "Lugo", "Lugo", 43.012, -7.556);
        place("71953", "Ourense", "Ourense", 42.336, -7.864);
        place("71954", "Pontevedra", "Pontevedra", 42.431, -8.644);
        place("42861", "Abegondo", "A Coruña", 43.216, -8.288);
        place("42985", "Arzúa", "A Coruña", 42.927, -8.163);
        place("44061", "Cambre", "A Coruña", 43.294, -8.342);
        place("1001026", "Cariño", "A Coruña", 43.741, -7.867);
        place("71939", "Chantada", "Lugo", 42.609, -7.771);
        place("71934", "Ferrol", "A Coruña", 43.484, -8.233);
        place("46563", "Malpica de Bergantiños", "A Coruña", 43.322, -8.810);
        place("63997", "Manzaneda", "Ourense", 42.309, -7.234);
        place("48202", "Oleiros", "A Coruña", 43.333, -8.316);
        place("48358", "Ordes", "A Coruña", 43.077, -8.408);
        place("59791", "Ribadeo", "Lugo", 43.537, -7.041);
        place("71938", "Santiago de Compostela", "A Coruña", 42.878, -8.545);
        place("70680", "Sanxenxo", "Pontevedra", 42.400, -8.807);
        place("60334", "Sarria", "Lugo", 42.781, -7.414);
        place("71239", "Tui", "Pontevedra", 42.047, -8.644);
        place("71956", "Vigo", "Pontevedra", 42.240, -8.720);
        place("61987", "Viveiro", "Lugo", 43.662, -7.594);
        // Beaches (Model.getCoords)
        place("1001304", "Bastiagueiro", "A Coruña", 43.340, -8.360);
        place("1000884", "Barrañán", "A Coruña", 43.310, -8.530);
        place("1002262", "Miño", "A Coruña", 43.350, -8.200);
        place("1001288", "Patos", "Pontevedra", 42.155, -8.823);
        place("1001480", "Caión", "A Coruña", 43.320, -8.610);
        place("1000879", "Baldaio", "A Coruña", 43.300, -8.670);
        place("1000889", "Sabón", "A Coruña", 43.330, -8.500);
        place("1001297", "Santa Cristina", "A Coruña", 43.345, -8.375);
        place("1002268", "Mera", "A Coruña", 43.380, -8.340);
        place("1000997", "Pantín", "A Coruña", 43.640, -8.110);
        place("1000866", "Malpica", "A Coruña", 43.323, -8.805);
        place("1001270", "Doniños", "A Coruña", 43.490, -8.320);
        place("1000258", "Samil", "Pontevedra", 42.210, -8.775);
        place("1002092", "Lamiña", "Lugo", 43.560, -7.220);
        place("1000326", "A Lanzada", "Pontevedra", 42.450, -8.875);
        place("1002312", "Orzán", "A Coruña", 43.372, -8.407);
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("API replacement listening on 127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts the replacement on 127.0.0.1 (port 0 picks a free one). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/apiv3/", MeteoGaliciaServer::handle);
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int status;
        String body;
        try {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String endpoint = exchange.getRequestURI().getPath().substring("/apiv3/".length());
            Place place = PLACES.get(query.get("locationIds"));
            if (place == null) {
                status = 404;
                body = "{\"exception\":\"unknown location id: " + query.get("locationIds") + "\"}";
            } else {
                LocalDateTime start = LocalDateTime.parse(query.get("startTime"));
                LocalDateTime end = LocalDateTime.parse(query.get("endTime"));
                StringBuilder days = new StringBuilder();
                for (LocalDate day = start.toLocalDate(); !day.isAfter(end.toLocalDate()); day = day.plusDays(1)) {
                    if (days.length() > 0) days.append(',');
                    if (endpoint.equals("getNumericForecastInfo")) days.append(forecastDay(place, day, start, end, query.get("variables")));
                    else if (endpoint.equals("getTidesInfo")) days.append(tidesDay(place, day));
                    else if (endpoint.equals("getSolarInfo")) days.append(solarDay(place, day));
                    else throw new IllegalArgumentException("unknown endpoint: " + endpoint);
                }
                status = 200;
                body = "{\"type\":\"FeatureCollection\",\"features\":[{\"type\":\"Feature\",\"properties\":{"
                        + "\"name\":\"" + place.name + "\",\"province\":\"" + place.province + "\",\"days\":[" + days + "]}}]}";
            }
        } catch (RuntimeException e) {
            status = 400;
            body = "{\"exception\":\"" + String.valueOf(e.getMessage()).replace("\"", "'") + "\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return query;
    }

    private static String instant(ZonedDateTime time) {
        return "\"" + time.format(INSTANT) + "\"";
    }

    /** Hourly values of the requested variables for the hours of the window that fall on this day. */
    private static String forecastDay(Place place, LocalDate day, LocalDateTime start, LocalDateTime end, String requested) {
        StringBuilder variables = new StringBuilder();
        for (String variable : VARIABLES) {
            if (requested != null && !("," + requested + ",").contains("," + variable + ",")) continue;
            StringBuilder values = new StringBuilder();
            for (LocalDateTime hour = start; !hour.isAfter(end); hour = hour.plusHours(1)) {
                if (!hour.toLocalDate().equals(day)) continue;
                // A daily cycle: warmest at 15:00, showers in the afternoon, wind rising by day.
                double cycle = Math.cos(2 * Math.PI * (hour.getHour() - 15) / 24.0);
                String value;
                if (variable.equals("sky_state")) {
                    value = "\"value\":\"" + SKY[(hour.getDayOfYear() + hour.getHour() / 3) % SKY.length] + "\"";
                } else if (variable.equals("temperature")) {
                    value = "\"value\":" + Math.round(10 * (place.latitude - 30 + 5 * cycle)) / 10.0;
                } else if (variable.equals("precipitation_amount")) {
                    value = "\"value\":" + Math.max(0, Math.round(10 * 8 * cycle) / 10.0);
                } else {
                    // A wind entry holds its module (km/h) and direction in place of a value.
                    value = "\"moduleValue\":" + Math.round(10 * (15 + 12 * cycle)) / 10.0 + ",\"directionValue\":" + hour.getHour() * 15;
                }
                if (values.length() > 0) values.append(',');
                values.append("{\"timeInstant\":").append(instant(hour.atZone(ZONE))).append(',').append(value).append('}');
            }
            if (variables.length() > 0) variables.append(',');
            variables.append("{\"name\":\"").append(variable).append("\",\"values\":[").append(values).append("]}");
        }
        return "{\"variables\":[" + variables + "]}";
    }

    /**
     * Sea level in metres above chart datum: the principal lunar (M2) and solar (S2) semidiurnal
     * tides, their phase shifted a little with the longitude.
     */
    private static double tideHeight(Place place, Instant time) {
        double hours = time.getEpochSecond() / 3600.0 + place.longitude / 15;
        return 2.1 + 1.4 * Math.cos(2 * Math.PI * hours / 12.4206012) + 0.5 * Math.cos(2 * Math.PI * hours / 12.0);
    }

    /** The day's highs and lows: the local extremes of the tidal curve, minute by minute. */
    private static String tidesDay(Place place, LocalDate day) {
        StringBuilder summary = new StringBuilder();
        ZonedDateTime from = day.atStartOfDay(ZONE);
        ZonedDateTime to = day.plusDays(1).atStartOfDay(ZONE);
        for (ZonedDateTime minute = from; minute.isBefore(to); minute = minute.plusMinutes(1)) {
            Instant now = minute.toInstant();
            double height = tideHeight(place, now);
            double before = tideHeight(place, now.minusSeconds(60));
            double after = tideHeight(place, now.plusSeconds(60));
            String state = height > before && height >= after ? "High tides" : height < before && height <= after ? "Low tides" : null;
            if (state == null) continue;
            if (summary.length() > 0) summary.append(',');
            summary.append("{\"timeInstant\":").append(instant(minute)).append(",\"state\":\"").append(state)
                    .append("\",\"height\":").append(Math.round(100 * height) / 100.0).append('}');
        }
        return "{\"variables\":[{\"name\":\"tides\",\"summary\":[" + summary + "]}]}";
    }

    /** Sunrise, sunset and solar noon from the sunrise equation, for the place's latitude and longitude. */
    private static String solarDay(Place place, LocalDate day) {
        // Days since the J2000 epoch (2000-01-01 12:00 UTC) to this date's local noon.
        double n = day.toEpochDay() - LocalDate.of(2000, 1, 1).toEpochDay() + 0.0008;
        double meanNoon = n - place.longitude / 360;
        double anomaly = Math.toRadians((357.5291 + 0.98560028 * meanNoon) % 360);
        double centre = 1.9148 * Math.sin(anomaly) + 0.02 * Math.sin(2 * anomaly) + 0.0003 * Math.sin(3 * anomaly);
        double eclipticLongitude = Math.toRadians((Math.toDegrees(anomaly) + centre + 180 + 102.9372) % 360);
        double transit = 2451545.0 + meanNoon + 0.0053 * Math.sin(anomaly) - 0.0069 * Math.sin(2 * eclipticLongitude);
        double declination = Math.asin(Math.sin(eclipticLongitude) * Math.sin(Math.toRadians(23.4397)));
        double latitude = Math.toRadians(place.latitude);
        double hourAngle = Math.toDegrees(Math.acos((Math.sin(Math.toRadians(-0.833)) - Math.sin(latitude) * Math.sin(declination))
                / (Math.cos(latitude) * Math.cos(declination))));
        return String.format(Locale.ROOT, "{\"variables\":[{\"name\":\"solar\",\"sunrise\":%s,\"midday\":%s,\"sunset\":%s}]}",
                instant(julian(transit - hourAngle / 360)), instant(julian(transit)), instant(julian(transit + hourAngle / 360)));
    }

    private static ZonedDateTime julian(double julianDay) {
        return Instant.ofEpochSecond(Math.round((julianDay - 2440587.5) * 86400)).atZone(ZONE);
    }
}
