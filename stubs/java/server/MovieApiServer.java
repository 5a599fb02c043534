// Stand-in for the movie-ticket API server the app talks to (no such server is reachable here): a small
// HTTP server on 127.0.0.1 over its own data file (stubs/data/movie-data.json). It checks each request's
// sign, filters cities, films, cinemas and shows, orders cinemas by distance and books seats.
// Start: java -cp <classes:gson> server.MovieApiServer [port]; the port defaults to that of the
// movie.api.url setting (system property, else api_base_url in src/main/res/values/strings.xml).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MovieApiServer {
    public static final int BAD_PARAMS = 1000, BAD_SIGN = 1001, SEAT_SOLD = 1002, NOT_FOUND = 1003;

    private final JsonObject data;
    private final String token;
    private final Map<String, JsonObject> shows = new LinkedHashMap<>();
    private final Map<String, Set<String>> sold = new HashMap<>();
    private final String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
    private int orderCount;
    private HttpServer http;

    public MovieApiServer(Path dataFile) throws IOException {
        try (Reader in = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        token = System.getProperty("movie.api.token", data.get("token").getAsString());
        // Each show entry stands for its times on each of its days, counted from today.
        for (JsonElement e : data.getAsJsonArray("shows")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject cinema = find("cinemas", "cinema_id", t.get("cinema_id").getAsInt());
            JsonObject film = find("films", "film_id", t.get("film_id").getAsInt());
            for (JsonElement day : t.getAsJsonArray("days")) {
                LocalDate date = LocalDate.now().plusDays(day.getAsInt());
                for (JsonElement time : t.getAsJsonArray("times")) {
                    JsonObject s = new JsonObject();
                    String id = t.get("id").getAsString() + "-" + date.format(DateTimeFormatter.BASIC_ISO_DATE)
                            + "-" + time.getAsString().replace(":", "");
                    s.addProperty("showid", id);
                    s.add("film_id", film.get("film_id"));
                    s.add("cinema_id", cinema.get("cinema_id"));
                    s.addProperty("show_date", date.toString());
                    s.add("show_time", time);
                    s.add("hall_name", cinema.getAsJsonObject("hall").get("name"));
                    s.add("language", t.get("language"));
                    s.add("net_price", t.get("net_price"));
                    s.addProperty("area_price", t.get("area_price").toString());
                    shows.put(id, s);
                    Set<String> seats = new HashSet<>();
                    t.getAsJsonArray("sold").forEach(seat -> seats.add(seat.getAsString()));
                    sold.put(id, seats);
                }
            }
        }
    }

    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        String url = System.getProperty("movie.api.url");
        if (url == null) {
            String res = new String(Files.readAllBytes(Paths.get("src/main/res/values/strings.xml")), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("name=\"api_base_url\">([^<]+)<").matcher(res);
            m.find();
            url = m.group(1);
        }
        int port = args.length > 0 ? Integer.parseInt(args[0]) : URI.create(url).getPort();
        MovieApiServer server = new MovieApiServer(Paths.get(System.getProperty("movie.api.data", "stubs/data/movie-data.json")));
        System.out.println("Movie API stand-in listening on http://127.0.0.1:" + server.start(port) + "/");
    }

    /** The sign rule of the app's SignUtil: MD5 hex of "k1=v1&...&token=<token>", keys sorted. */
    static String sign(Map<String, String> params, String token) {
        StringBuilder text = new StringBuilder();
        new TreeMap<>(params).forEach((k, v) -> text.append(k).append('=').append(v).append('&'));
        text.append("token=").append(token);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String query = "POST".equals(ex.getRequestMethod())
                ? new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8) : ex.getRequestURI().getRawQuery();
        Map<String, String> p = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String path = ex.getRequestURI().getPath();
        JsonObject out = new JsonObject();
        int status = 200;
        try {
            if (!sign(without(p, "sign"), token).equals(p.get("sign"))) {
                throw new Refused(BAD_SIGN, "签名错误");
            }
            switch (path) {
                case "/city/list": out.add("data", data.get("cities")); break;
                case "/movie/list": out.add("data", cityFilms(num(p, "city_id"))); break;
                case "/movie/cinemas": out.add("data", filmCinemas(p)); break;
                case "/cinema/films": out.add("data", cinemaFilms(num(p, "cinemaid"))); break;
                case "/cinema/show": out.add("data", cinemaShows(num(p, "cinemaid"), num(p, "film_id"), p.get("date"))); break;
                case "/show/seats": out.add("data", seats(p.get("showid"))); break;
                case "/order/submit": out.add("data", order(p.get("showid"), p.get("seat_data"))); break;
                default: status = 404; throw new Refused(NOT_FOUND, "没有这个接口: " + path);
            }
            out.addProperty("code", 0);
            out.addProperty("message", "成功");
        } catch (Refused e) {
            out.addProperty("code", e.code);
            out.addProperty("message", e.getMessage());
        } catch (RuntimeException e) {
            out.addProperty("code", BAD_PARAMS);
            out.addProperty("message", "参数错误");
        }
        byte[] body = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private JsonArray cityFilms(int cityId) {
        JsonArray films = new JsonArray();
        for (JsonElement f : data.getAsJsonArray("films")) {
            int filmId = f.getAsJsonObject().get("film_id").getAsInt();
            if (shows.values().stream().anyMatch(s -> s.get("film_id").getAsInt() == filmId
                    && cinema(s.get("cinema_id").getAsInt()).get("city_id").getAsInt() == cityId)) {
                films.add(f);
            }
        }
        return films;
    }

    private JsonObject filmCinemas(Map<String, String> p) {
        int filmId = num(p, "film_id");
        String area = p.get("area_id");
        double lng = Double.parseDouble(p.get("longitude")), lat = Double.parseDouble(p.get("latitude"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("cinemas")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("city_id").getAsInt() != num(p, "city_id") || !(area.isEmpty() || area.equals(c.get("area_id").getAsString()))) {
                continue;
            }
            double min = shows.values().stream().filter(s -> s.get("cinema_id").equals(c.get("cinema_id"))
                            && s.get("film_id").getAsInt() == filmId && s.get("show_date").getAsString().equals(p.get("date")))
                    .mapToDouble(s -> s.get("net_price").getAsDouble()).min().orElse(-1);
            if (min < 0) {
                continue;
            }
            JsonObject bean = new JsonObject();
            for (String key : new String[]{"cinema_id", "cinema_name", "address"}) {
                bean.add(key, c.get(key));
            }
            double km = distance(lat, lng, c.get("latitude").getAsDouble(), c.get("longitude").getAsDouble());
            bean.addProperty("distance", Math.round(km * 10) / 10.0);
            bean.addProperty("min_price", String.format(Locale.ROOT, "%.2f", min));
            found.add(bean);
        }
        found.sort(Comparator.comparingDouble(b -> b.get("distance").getAsDouble()));
        int size = num(p, "page_size"), from = Math.min(found.size(), (num(p, "page") - 1) * size);
        JsonArray page = new JsonArray();
        found.subList(from, Math.min(found.size(), from + size)).forEach(page::add);
        JsonObject out = new JsonObject();
        out.add("data", page);
        return out;
    }

    private JsonObject cinemaFilms(int cinemaId) {
        JsonObject c = cinema(cinemaId), out = new JsonObject();
        for (String key : new String[]{"cinema_name", "address"}) {
            out.add(key, c.get(key));
        }
        JsonArray films = new JsonArray();
        for (JsonElement f : data.getAsJsonArray("films")) {
            if (shows.values().stream().anyMatch(s -> s.get("cinema_id").getAsInt() == cinemaId
                    && s.get("film_id").equals(f.getAsJsonObject().get("film_id")))) {
                films.add(f);
            }
        }
        out.add("film_list", films);
        return out;
    }

    private JsonObject cinemaShows(int cinemaId, int filmId, String date) {
        JsonArray list = new JsonArray();
        shows.values().stream().filter(s -> s.get("cinema_id").getAsInt() == cinemaId && s.get("film_id").getAsInt() == filmId
                        && s.get("show_date").getAsString().equals(date))
                .sorted(Comparator.comparing(s -> s.get("show_time").getAsString())).forEach(list::add);
        JsonObject out = new JsonObject();
        out.add("show_list", list);
        return out;
    }

    /** The seat map of a show's hall, row by row; the last row holds couple seats in pairs. */
    private JsonObject seats(String showId) {
        JsonObject show = show(showId);
        JsonObject hall = cinema(show.get("cinema_id").getAsInt()).getAsJsonObject("hall");
        int cols = hall.get("cols").getAsInt();
        JsonArray list = new JsonArray();
        for (int r = 1; r <= hall.get("rows").getAsInt(); r++) {
            for (int c = 1; c <= cols; c++) {
                JsonObject seat = new JsonObject();
                seat.addProperty("seatId", r + "-" + c);
                seat.addProperty("seatNo", r + "排" + c + "座");
                seat.addProperty("rowNo", r);
                seat.addProperty("columnNo", c);
                seat.addProperty("areaId", area(hall, r));
                seat.addProperty("status", sold.get(showId).contains(r + "-" + c) ? "Y" : "N");
                seat.addProperty("lovestatus", r == hall.get("couple_row").getAsInt() ? 2 - c % 2 : 0);
                list.add(seat);
            }
        }
        JsonObject out = new JsonObject();
        out.add("show_info", show);
        out.addProperty("column_count", cols);
        out.add("seat_list", list);
        return out;
    }

    private JsonObject order(String showId, String seatData) {
        JsonObject show = show(showId);
        JsonObject hall = cinema(show.get("cinema_id").getAsInt()).getAsJsonObject("hall");
        JsonArray chosen = JsonParser.parseString(seatData).getAsJsonArray();
        if (chosen.isEmpty()) {
            throw new Refused(BAD_PARAMS, "未选择座位");
        }
        Set<String> ids = new HashSet<>();
        for (JsonElement e : chosen) {
            String id = e.getAsJsonObject().get("seat_id").getAsString();
            String[] rc = id.split("-");
            int r = Integer.parseInt(rc[0]), c = Integer.parseInt(rc[1]);
            if (r < 1 || r > hall.get("rows").getAsInt() || c < 1 || c > hall.get("cols").getAsInt()) {
                throw new Refused(NOT_FOUND, "座位不存在: " + id);
            }
            if (sold.get(showId).contains(id) || !ids.add(id)) {
                throw new Refused(SEAT_SOLD, "座位已售出: " + id);
            }
        }
        sold.get(showId).addAll(ids);
        JsonObject out = new JsonObject();
        out.addProperty("order_number", String.format(Locale.ROOT, "%s%s%05d", "MT", today, ++orderCount));
        return out;
    }

    private static String area(JsonObject hall, int row) {
        if (row == hall.get("couple_row").getAsInt()) {
            return "love";
        }
        for (JsonElement r : hall.getAsJsonArray("vip_rows")) {
            if (r.getAsInt() == row) {
                return "vip";
            }
        }
        return "std";
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    private JsonObject show(String showId) {
        JsonObject show = shows.get(showId);
        if (show == null) {
            throw new Refused(NOT_FOUND, "场次不存在: " + showId);
        }
        return show;
    }

    private JsonObject cinema(int id) {
        return find("cinemas", "cinema_id", id);
    }

    private JsonObject find(String list, String key, int id) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Refused(NOT_FOUND, key + " 不存在: " + id);
    }

    private static int num(Map<String, String> p, String key) {
        return Integer.parseInt(p.get(key));
    }

    private static Map<String, String> without(Map<String, String> p, String key) {
        Map<String, String> rest = new HashMap<>(p);
        rest.remove(key);
        return rest;
    }

    static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
