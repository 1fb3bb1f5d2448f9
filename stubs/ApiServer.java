/*
 * Stand-in for the API server: serves GET /v1/products from a JSON file, adding the headers given.
 * Run: java stubs/ApiServer.java PORT PRODUCTS_JSON [NAME=VALUE ...]
 */

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class ApiServer {

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/v1/products", exchange -> {
            for (int i = 2; i < args.length; i++) {
                exchange.getResponseHeaders().add(args[i].split("=")[0], args[i].split("=")[1]);
            }
            byte[] body = Files.readAllBytes(Path.of(args[1]));
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }
}
