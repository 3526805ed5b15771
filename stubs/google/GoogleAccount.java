package google;

import android.content.Context;
import android.os.CancellationSignal;

import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CreateCredentialRequest;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialOption;
import androidx.credentials.CredentialProvider;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialUnsupportedException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;

import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Stands in for Google's side of "Sign in with Google": the phone's Google account, which answers
 * the app's credential request (androidx.credentials finds it, as it finds Google Play services'
 * provider, through the meta-data {@code androidx.credentials.CREDENTIAL_PROVIDER_KEY} of a service
 * of the app) with an ID token for the account that the system property {@code google.account}
 * names (an e-mail address; none, no credential), issued to the server client id that the request
 * names; and Google's token-info endpoint, a JDK HTTP server on localhost ({@link #start()}), which
 * answers an ID token that it issued and that has not expired with its claims, and any other with
 * an error. The tokens are JWTs with no signature.
 */
public class GoogleAccount implements CredentialProvider {
    private static final Set<String> issued = Collections.synchronizedSet(new HashSet<>());
    private static HttpServer server;

    /** As androidx.credentials makes a provider: with the app's context. */
    public GoogleAccount(Context context) {
    }

    /** Starts the token-info endpoint (once) and answers its address. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/tokeninfo", exchange -> {
                String query = exchange.getRequestURI().getRawQuery();
                String token = query != null && query.startsWith("id_token=") ? query.substring(9) : "";
                JsonObject claims = issued.contains(token) ? claims(token) : null;
                if (claims != null && claims.get("exp").getAsLong() < System.currentTimeMillis() / 1000) claims = null;
                byte[] body = (claims != null ? claims.toString() : "{\"error\":\"invalid_token\",\"error_description\":\"Invalid Value\"}")
                        .getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
                exchange.sendResponseHeaders(claims != null ? 200 : 400, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            server.start();
        }
        return "http://localhost:" + server.getAddress().getPort() + "/tokeninfo";
    }

    /** The header's and the payload's fields of a token, each as text, as token-info answers them. */
    private static JsonObject claims(String token) {
        JsonObject claims = new JsonObject();
        for (String part : token.split("\\.", 3)) {
            if (part.isEmpty()) continue;
            JsonObject fields = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(part), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, com.google.gson.JsonElement> field : fields.entrySet()) claims.addProperty(field.getKey(), field.getValue().getAsString());
        }
        return claims;
    }

    @Override
    public boolean isAvailableOnDevice() {
        return true;
    }

    @Override
    public void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
                                Executor executor, CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        String account = System.getProperty("google.account", "");
        String audience = null;
        for (CredentialOption option : request.getCredentialOptions()) {
            if (option instanceof GetSignInWithGoogleOption) audience = ((GetSignInWithGoogleOption) option).getServerClientId();
            if (option instanceof GetGoogleIdOption) audience = ((GetGoogleIdOption) option).getServerClientId();
        }
        if (account.isEmpty() || audience == null) {
            executor.execute(() -> callback.onError(new NoCredentialException("No Google account on this phone")));
            return;
        }
        long now = System.currentTimeMillis() / 1000;
        String name = account.substring(0, account.indexOf('@') < 0 ? account.length() : account.indexOf('@'));
        JsonObject payload = new JsonObject();
        payload.addProperty("iss", "https://accounts.google.com");
        payload.addProperty("azp", audience);
        payload.addProperty("aud", audience);
        payload.addProperty("sub", String.valueOf(Math.abs((long) account.hashCode()) + 100000000000L));
        payload.addProperty("email", account);
        payload.addProperty("email_verified", "true");
        payload.addProperty("name", name);
        payload.addProperty("iat", now);
        payload.addProperty("exp", now + 3600);
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        String token = base64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + base64.encodeToString(new Gson().toJson(payload).getBytes(StandardCharsets.UTF_8)) + ".";
        issued.add(token);
        GoogleIdTokenCredential credential = new GoogleIdTokenCredential.Builder().setId(account).setIdToken(token).setDisplayName(name).build();
        executor.execute(() -> callback.onResult(new GetCredentialResponse(credential)));
    }

    @Override
    public void onCreateCredential(Context context, CreateCredentialRequest request, CancellationSignal cancellationSignal,
                                   Executor executor, CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callback) {
        executor.execute(() -> callback.onError(new CreateCredentialUnsupportedException("A Google account keeps no new credentials")));
    }

    @Override
    public void onClearCredential(ClearCredentialStateRequest request, CancellationSignal cancellationSignal,
                                  Executor executor, CredentialManagerCallback<Void, ClearCredentialException> callback) {
        executor.execute(() -> callback.onResult(null));
    }
}
