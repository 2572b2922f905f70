/*
 * A stand-in for the push-ads server, which is an ad service and is not here.
 * It listens on this machine only, prints each request it gets (path, params, Authorization header)
 * and answers:
 * - /push (the post of CallServer: appid, test, legacy): a push for the app id it received,
 *   as {"txt":..., "dsc":..., "url":..., "token":...}; no app id, no push: {};
 * - any other path (the statut post of ViewAds: appid, token, statut; the ad page): ok.
 * Run: java stubs/pushserver/fr/fenvitix/pushserver/PushServer.java 8080
 */
package fr.fenvitix.pushserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class PushServer {
	/** each request it got, as printed */
	public final List<String> requests = new CopyOnWriteArrayList<>();
	public final HttpServer server;

	/** port 0: a free port */
	public PushServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public String address() {
		return "http://localhost:" + server.getAddress().getPort();
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		Map<String, String> params = new TreeMap<>();
		for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2) params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
		}
		String request = path + " " + params + " Authorization: " + ex.getRequestHeaders().getFirst("Authorization");
		System.out.println(request);
		requests.add(request);
		String answer = "ok";
		String appid = params.getOrDefault("appid", "");
		if (path.equals("/push")) {
			String token = appid + "-" + requests.size();
			answer = appid.isEmpty() ? "{}" : "{\"txt\":" + json("Push for " + appid)
					+ ",\"dsc\":" + json("test " + params.get("test") + ", legacy " + params.get("legacy"))
					+ ",\"url\":" + json(address() + "/ad/" + token) + ",\"token\":" + json(token) + "}";
		}
		byte[] body = answer.getBytes(StandardCharsets.UTF_8);
		ex.sendResponseHeaders(200, body.length);
		ex.getResponseBody().write(body);
		ex.close();
	}

	private static String json(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	public static void main(String[] args) throws IOException {
		System.out.println("push server stand-in on " + new PushServer(Integer.parseInt(args[0])).address());
	}
}
