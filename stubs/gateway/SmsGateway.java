/*
 * A stand-in for the SMS gateway, not the real service: one account's balance, status reports and
 * phone replies in memory, on the paths that the README lists.
 */
package gateway;

import com.sun.net.httpserver.*;
import java.io.IOException;
import java.math.BigInteger;
import java.net.*;
import java.security.*;
import java.text.SimpleDateFormat;
import java.util.*;

public class SmsGateway {

    private final String account, password;
    private int balance;
    private final List<String> reports = new ArrayList<>(), replies = new ArrayList<>();
    private final MessageDigest md5 = MessageDigest.getInstance("MD5");

    public SmsGateway(String account, String password, int balance) throws NoSuchAlgorithmException {
        this.account = account;
        this.password = password;
        this.balance = balance;
    }

    public static void main(String[] args) throws Exception {
        new SmsGateway(args[1], args[2], Integer.parseInt(args[3])).start(Integer.parseInt(args[0]));
    }

    public HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        for (String path : "/send /sendGroup /report /deliver /balance /reply".split(" ")) {
            server.createContext(path, this::handle);
        }
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        List<String> mobiles = new ArrayList<>();
        for (Scanner body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("&"); body.hasNext(); ) {
            String[] pair = body.next().split("=", 2);
            String value = pair.length > 1 ? URLDecoder.decode(pair[1], "UTF-8") : null;
            form.put(pair[0], value);
            if (pair[0].equals("mobileAndContent")) {
                mobiles.add(value.split("\\|")[0]);
            }
        }
        String path = exchange.getHttpContext().getPath(), answer = "{\"status\":0}";
        String time = ",\"time\":\"" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + "\"}";
        if (!path.equals("/reply") && !(account.equals(form.get("account"))
                && String.format("%032x", new BigInteger(1, md5.digest((account + form.get("timestamp") + password)
                .getBytes("UTF-8")))).equals(form.get("cipher")))) {
            answer = "{\"status\":1}";
        } else if (path.startsWith("/send")) {
            for (String mobile : path.equals("/send") ? Arrays.asList(form.get("mobiles").split(",")) : mobiles) {
                balance--;
                reports.add("{\"batchno\":" + json(form.get("batchno")) + ",\"mobile\":" + json(mobile)
                        + ",\"status\":" + (mobile.matches("\\d{11}") ? 0 : 1) + time);
            }
        } else if (path.equals("/balance")) {
            answer = "{\"status\":0,\"balance\":" + balance + "}";
        } else if (path.equals("/reply")) {
            replies.add("{\"mobile\":" + json(form.get("mobile")) + ",\"content\":" + json(form.get("content"))
                    + ",\"extno\":" + json(form.get("extno")) + time);
        } else {
            List<String> queue = path.equals("/report") ? reports : replies;
            answer = "{\"status\":0,\"list\":[" + String.join(",", queue) + "]}";
            queue.clear();
        }
        exchange.sendResponseHeaders(200, 0);
        exchange.getResponseBody().write(answer.getBytes("UTF-8"));
        exchange.close();
    }

    private static String json(String value) {
        return value == null ? "null" : "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

}
