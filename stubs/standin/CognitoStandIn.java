// A stand-in for Amazon Cognito user pools and their hosted UI (Google sign-in), for tests on this
// machine. An HTTPS server on localhost answers the AWS JSON 1.1 calls that Amplify's
// AWSCognitoAuthPlugin sends, from its own in-memory table of users. Codes it makes for sign-ups
// and password resets are printed and returned by lastCode(username), since no mail is sent.
// Tokens are unsigned JWTs. The TLS key comes from the PKCS12 file named by -Dstandin.keystore
// (password -Dstandin.keystore.password), else from javax.net.ssl.trustStore(Password).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Holds users, sessions, refresh tokens and one-time authorization-code grants in maps that are
 * only touched under this object's lock. The API calls, the token endpoint and authorize all take
 * that lock. Each session's id is written into its tokens as origin_jti. Revoking the session's
 * refresh token therefore makes GetUser reject its access tokens too. Unlike Cognito, it has no
 * app clients or pool settings to check requests against, and a request it cannot parse is
 * answered as InvalidParameterException.
 */
public final class CognitoStandIn {
    private static final String TARGET_PREFIX = "AWSCognitoIdentityProviderService.";
    private static final String JSON_11 = "application/x-amz-json-1.1";

    private static final class User {
        String username, sub, email, password, signUpCode, resetCode;
        boolean confirmed;
    }

    private static final class Grant {
        User user;
        String clientId, redirectUri, challenge, challengeMethod;
    }

    private static final class CognitoError extends Exception {
        final String type;

        CognitoError(String type, String message) {
            super(message);
            this.type = type;
        }
    }

    private final HttpsServer server;
    private final ExecutorService executor;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    // origin_jti of each live session to its user, and each live refresh token to its session
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, Grant> grants = new HashMap<>();
    private long tokenLifetimeSeconds = 3600;

    private CognitoStandIn(HttpsServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
    }

    /** Starts the stand-in on localhost:443, the only port Amplify calls. */
    public static CognitoStandIn start() throws IOException, GeneralSecurityException {
        return start(443);
    }

    public static CognitoStandIn start(int port) throws IOException, GeneralSecurityException {
        String path = System.getProperty("standin.keystore", System.getProperty("javax.net.ssl.trustStore"));
        char[] password = System.getProperty("standin.keystore.password",
                System.getProperty("javax.net.ssl.trustStorePassword", "")).toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(path)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "cognito-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        CognitoStandIn standIn = new CognitoStandIn(server, executor);
        server.createContext("/", standIn::handleApi);
        server.createContext("/oauth2/authorize", standIn::handleAuthorize);
        server.createContext("/oauth2/token", standIn::handleToken);
        server.createContext("/logout", standIn::handleLogout);
        server.start();
        return standIn;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The last code made for this user by a sign-up, a resend or a password reset, or null. */
    public synchronized String lastCode(String username) {
        return lastCodes.get(username);
    }

    /** Lifetime of the access and id tokens issued from now on (3600 s unless set). */
    public synchronized void setTokenLifetime(long seconds) {
        tokenLifetimeSeconds = seconds;
    }

    /**
     * Plays the hosted UI page that Amplify opens (https://localhost/oauth2/authorize?...) when the
     * browser's Google account is googleEmail: returns the redirect the browser would then open,
     * redirect_uri?code=...&state=..., which the app hands to Amplify.Auth.handleWebUISignInResponse.
     */
    public synchronized String authorize(String authorizeUri, String googleEmail) {
        Map<String, String> query = parseForm(URI.create(authorizeUri).getRawQuery());
        // The client_id and redirect_uri are taken as given. Cognito rejects a client it does not
        // know, or a redirect_uri that is not among that app client's callback URLs.
        if (!"code".equals(query.get("response_type")) || query.get("client_id") == null
                || query.get("redirect_uri") == null) {
            throw new IllegalArgumentException("not an authorization-code request: " + authorizeUri);
        }
        User user = null;
        for (User u : users.values()) {
            if (u.username.startsWith("Google_") && u.email.equals(googleEmail)) {
                user = u;
            }
        }
        if (user == null) {
            // The number is random, where Cognito builds a federated username from the provider's
            // own user id. Only a matching email joins a later Google sign-in to this user.
            user = newUser("Google_" + (100000000000L + random.nextInt(Integer.MAX_VALUE)), googleEmail, null);
            user.confirmed = true;
        }
        Grant grant = new Grant();
        grant.user = user;
        grant.clientId = query.get("client_id");
        grant.redirectUri = query.get("redirect_uri");
        grant.challenge = query.get("code_challenge");
        grant.challengeMethod = query.get("code_challenge_method");
        String code = UUID.randomUUID().toString();
        grants.put(code, grant);
        String state = query.get("state");
        return grant.redirectUri + (grant.redirectUri.contains("?") ? "&" : "?") + "code=" + encode(code)
                + (state == null ? "" : "&state=" + encode(state));
    }

    // ---- AWS JSON 1.1 API: POST / with X-Amz-Target ----

    private void handleApi(HttpExchange exchange) throws IOException {
        String target = exchange.getRequestHeaders().getFirst("X-Amz-Target");
        try {
            if (!"POST".equals(exchange.getRequestMethod()) || target == null || !target.startsWith(TARGET_PREFIX)) {
                throw new CognitoError("UnknownOperationException", "Unknown operation " + target);
            }
            JsonObject in = JsonParser.parseString(readBody(exchange)).getAsJsonObject();
            JsonObject out;
            synchronized (this) {
                out = call(target.substring(TARGET_PREFIX.length()), in);
            }
            send(exchange, 200, JSON_11, out.toString());
        } catch (CognitoError e) {
            JsonObject error = new JsonObject();
            error.addProperty("__type", e.type);
            error.addProperty("message", e.getMessage());
            exchange.getResponseHeaders().set("x-amzn-ErrorType", e.type);
            send(exchange, 400, JSON_11, error.toString());
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("__type", "InvalidParameterException");
            error.addProperty("message", String.valueOf(e.getMessage()));
            send(exchange, 400, JSON_11, error.toString());
        }
    }

    private JsonObject call(String operation, JsonObject in) throws CognitoError {
        JsonObject out = new JsonObject();
        User user;
        switch (operation) {
            case "SignUp":
                String username = string(in, "Username");
                if (users.containsKey(username)) {
                    throw new CognitoError("UsernameExistsException", "User already exists");
                }
                String email = username;
                if (in.has("UserAttributes")) {
                    for (com.google.gson.JsonElement attribute : in.getAsJsonArray("UserAttributes")) {
                        JsonObject a = attribute.getAsJsonObject();
                        if ("email".equals(a.get("Name").getAsString())) {
                            email = a.get("Value").getAsString();
                        }
                    }
                }
                // Any password is stored as given. Cognito would refuse one that breaks the pool's
                // password policy, with InvalidPasswordException.
                user = newUser(username, email, string(in, "Password"));
                user.signUpCode = newCode(user, "sign-up");
                out.addProperty("UserConfirmed", false);
                out.addProperty("UserSub", user.sub);
                out.add("CodeDeliveryDetails", delivery(user));
                return out;
            case "ConfirmSignUp":
                user = user(string(in, "Username"));
                if (user.confirmed) {
                    throw new CognitoError("NotAuthorizedException", "User cannot be confirmed. Current status is CONFIRMED");
                }
                if (!string(in, "ConfirmationCode").equals(user.signUpCode)) {
                    throw new CognitoError("CodeMismatchException", "Invalid verification code provided, please try again.");
                }
                user.confirmed = true;
                user.signUpCode = null;
                return out;
            case "ResendConfirmationCode":
                user = user(string(in, "Username"));
                if (user.confirmed) {
                    throw new CognitoError("InvalidParameterException", "User is already confirmed.");
                }
                user.signUpCode = newCode(user, "sign-up");
                out.add("CodeDeliveryDetails", delivery(user));
                return out;
            case "InitiateAuth":
                return initiateAuth(in);
            case "GetUser":
                user = userOfAccessToken(string(in, "AccessToken"));
                out.addProperty("Username", user.username);
                JsonArray attributes = new JsonArray();
                attributes.add(attribute("sub", user.sub));
                attributes.add(attribute("email", user.email));
                attributes.add(attribute("email_verified", String.valueOf(user.confirmed)));
                out.add("UserAttributes", attributes);
                return out;
            case "RevokeToken":
                // The request's ClientId is not read, though Cognito requires it. An unknown token
                // succeeds silently here.
                String session = refreshTokens.remove(string(in, "Token"));
                if (session != null) {
                    sessions.remove(session);
                }
                return out;
            case "ForgotPassword":
                user = user(string(in, "Username"));
                user.resetCode = newCode(user, "password reset");
                out.add("CodeDeliveryDetails", delivery(user));
                return out;
            case "ConfirmForgotPassword":
                user = user(string(in, "Username"));
                if (user.resetCode == null || !string(in, "ConfirmationCode").equals(user.resetCode)) {
                    throw new CognitoError("CodeMismatchException", "Invalid verification code provided, please try again.");
                }
                // The new password is not checked against any policy, unlike Cognito.
                user.password = string(in, "Password");
                user.resetCode = null;
                return out;
            default:
                throw new CognitoError("UnknownOperationException", "Unsupported operation " + operation);
        }
    }

    private JsonObject initiateAuth(JsonObject in) throws CognitoError {
        String flow = string(in, "AuthFlow");
        JsonObject parameters = in.has("AuthParameters") ? in.getAsJsonObject("AuthParameters") : new JsonObject();
        JsonObject result = new JsonObject();
        if ("USER_PASSWORD_AUTH".equals(flow)) {
            User user = users.get(string(parameters, "USERNAME"));
            if (user == null) {
                throw new CognitoError("UserNotFoundException", "User does not exist.");
            }
            if (user.password == null || !user.password.equals(string(parameters, "PASSWORD"))) {
                throw new CognitoError("NotAuthorizedException", "Incorrect username or password.");
            }
            if (!user.confirmed) {
                throw new CognitoError("UserNotConfirmedException", "User is not confirmed.");
            }
            Map<String, String> tokens = newSession(user);
            result.addProperty("AccessToken", tokens.get("access_token"));
            result.addProperty("IdToken", tokens.get("id_token"));
            result.addProperty("RefreshToken", tokens.get("refresh_token"));
        } else if ("REFRESH_TOKEN".equals(flow) || "REFRESH_TOKEN_AUTH".equals(flow)) {
            // A refresh token here stays valid until it is revoked. Cognito's expire after the app
            // client's refresh token validity.
            String session = refreshTokens.get(string(parameters, "REFRESH_TOKEN"));
            if (session == null) {
                throw new CognitoError("NotAuthorizedException", "Invalid Refresh Token");
            }
            User user = sessions.get(session);
            result.addProperty("AccessToken", accessToken(user, session));
            result.addProperty("IdToken", idToken(user, session));
        } else {
            throw new CognitoError("InvalidParameterException", "Unsupported AuthFlow " + flow);
        }
        result.addProperty("ExpiresIn", tokenLifetimeSeconds);
        result.addProperty("TokenType", "Bearer");
        JsonObject out = new JsonObject();
        out.add("AuthenticationResult", result);
        out.add("ChallengeParameters", new JsonObject());
        return out;
    }

    // ---- Hosted UI endpoints ----

    /** What the browser opens; the Google account it is signed into is named by login_hint. */
    private void handleAuthorize(HttpExchange exchange) throws IOException {
        String email = parseForm(exchange.getRequestURI().getRawQuery()).get("login_hint");
        try {
            if (email == null) {
                throw new IllegalArgumentException("no Google account: name one with login_hint");
            }
            exchange.getResponseHeaders().set("Location", authorize(exchange.getRequestURI().toString(), email));
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        } catch (IllegalArgumentException e) {
            send(exchange, 400, "text/plain", e.getMessage());
        }
    }

    private void handleToken(HttpExchange exchange) throws IOException {
        Map<String, String> form = parseForm(readBody(exchange));
        JsonObject out = new JsonObject();
        synchronized (this) {
            String grantType = String.valueOf(form.get("grant_type"));
            if (grantType.equals("authorization_code")) {
                Grant grant = grants.remove(String.valueOf(form.get("code")));
                if (grant == null || !grant.clientId.equals(form.get("client_id"))
                        || !grant.redirectUri.equals(form.get("redirect_uri"))
                        || !verifierMatches(grant, form.get("code_verifier"))) {
                    out.addProperty("error", "invalid_grant");
                } else {
                    for (Map.Entry<String, String> token : newSession(grant.user).entrySet()) {
                        out.addProperty(token.getKey(), token.getValue());
                    }
                }
            } else if (grantType.equals("refresh_token")) {
                String session = refreshTokens.get(String.valueOf(form.get("refresh_token")));
                if (session == null) {
                    out.addProperty("error", "invalid_grant");
                } else {
                    out.addProperty("access_token", accessToken(sessions.get(session), session));
                    out.addProperty("id_token", idToken(sessions.get(session), session));
                }
            } else {
                out.addProperty("error", "unsupported_grant_type");
            }
            if (!out.has("error")) {
                out.addProperty("expires_in", tokenLifetimeSeconds);
                out.addProperty("token_type", "Bearer");
            }
        }
        send(exchange, out.has("error") ? 400 : 200, "application/json", out.toString());
    }

    private void handleLogout(HttpExchange exchange) throws IOException {
        // Any logout_uri is followed and client_id is ignored. Cognito redirects only to a
        // sign-out URL registered for the app client. No session is ended here.
        String logoutUri = parseForm(exchange.getRequestURI().getRawQuery()).get("logout_uri");
        if (logoutUri == null) {
            send(exchange, 400, "text/plain", "logout_uri missing");
            return;
        }
        exchange.getResponseHeaders().set("Location", logoutUri);
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }

    private static boolean verifierMatches(Grant grant, String verifier) {
        if (grant.challenge == null) {
            return true;
        }
        if (verifier == null) {
            return false;
        }
        if ("plain".equals(grant.challengeMethod)) {
            return grant.challenge.equals(verifier);
        }
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(hash).equals(grant.challenge.replace("=", ""));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- users, codes and tokens ----

    private User newUser(String username, String email, String password) {
        User user = new User();
        user.username = username;
        user.sub = UUID.randomUUID().toString();
        user.email = email;
        user.password = password;
        users.put(username, user);
        return user;
    }

    private User user(String username) throws CognitoError {
        User user = users.get(username);
        if (user == null) {
            throw new CognitoError("UserNotFoundException", "Username/client id combination not found.");
        }
        return user;
    }

    private String newCode(User user, String purpose) {
        // A code stays valid until it is used or replaced. Cognito's confirmation and reset codes
        // expire after a set time.
        String code = String.format("%06d", random.nextInt(1000000));
        lastCodes.put(user.username, code);
        System.out.println("CognitoStandIn: " + purpose + " code for " + user.username + ": " + code);
        return code;
    }

    private static JsonObject delivery(User user) {
        JsonObject details = new JsonObject();
        details.addProperty("AttributeName", "email");
        details.addProperty("DeliveryMedium", "EMAIL");
        details.addProperty("Destination", user.email);
        return details;
    }

    private static JsonObject attribute(String name, String value) {
        JsonObject attribute = new JsonObject();
        attribute.addProperty("Name", name);
        attribute.addProperty("Value", value);
        return attribute;
    }

    private Map<String, String> newSession(User user) {
        String session = UUID.randomUUID().toString();
        String refreshToken = UUID.randomUUID().toString() + UUID.randomUUID();
        sessions.put(session, user);
        refreshTokens.put(refreshToken, session);
        Map<String, String> tokens = new HashMap<>();
        tokens.put("access_token", accessToken(user, session));
        tokens.put("id_token", idToken(user, session));
        tokens.put("refresh_token", refreshToken);
        return tokens;
    }

    private String accessToken(User user, String session) {
        JsonObject claims = claims(user, session, "access");
        claims.addProperty("username", user.username);
        claims.addProperty("scope", "aws.cognito.signin.user.admin");
        return jwt(claims);
    }

    private String idToken(User user, String session) {
        JsonObject claims = claims(user, session, "id");
        claims.addProperty("cognito:username", user.username);
        claims.addProperty("email", user.email);
        claims.addProperty("email_verified", user.confirmed);
        return jwt(claims);
    }

    private JsonObject claims(User user, String session, String use) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", user.sub);
        claims.addProperty("token_use", use);
        claims.addProperty("origin_jti", session);
        claims.addProperty("jti", UUID.randomUUID().toString());
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + tokenLifetimeSeconds);
        return claims;
    }

    private static String jwt(JsonObject claims) {
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        return base64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + "."
                + base64.encodeToString("unsigned".getBytes(StandardCharsets.UTF_8));
    }

    private User userOfAccessToken(String token) throws CognitoError {
        JsonObject claims;
        try {
            String[] parts = token.split("\\.");
            claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (RuntimeException e) {
            throw new CognitoError("NotAuthorizedException", "Invalid Access Token");
        }
        if (!claims.has("token_use") || !"access".equals(claims.get("token_use").getAsString())) {
            throw new CognitoError("NotAuthorizedException", "Invalid Access Token");
        }
        User user = claims.has("origin_jti") ? sessions.get(claims.get("origin_jti").getAsString()) : null;
        if (user == null) {
            throw new CognitoError("NotAuthorizedException", "Access Token has been revoked");
        }
        if (claims.get("exp").getAsLong() <= System.currentTimeMillis() / 1000) {
            throw new CognitoError("NotAuthorizedException", "Access Token has expired");
        }
        return user;
    }

    // ---- HTTP helpers ----

    private static String string(JsonObject object, String name) throws CognitoError {
        if (!object.has(name) || object.get(name).isJsonNull()) {
            throw new CognitoError("InvalidParameterException", "Missing required parameter " + name);
        }
        return object.get(name).getAsString();
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.getResponseHeaders().set("x-amzn-RequestId", UUID.randomUUID().toString());
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseForm(String encoded) {
        Map<String, String> form = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return form;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            form.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return form;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
