/*
 * Deploys each sibling directory named like 00<digit>_ as a WAR into one embedded TomEE on a
 * random port, then drives its pages through one cookie-keeping HttpClient and checks the returned
 * HTML and what was printed. Standard output is redirected into an in-memory buffer, and the
 * book.beans logger writes there too. send clears that buffer before each request, so printed
 * shows only that request's output. Form posts reuse the javax.faces.ViewState of a page fetched
 * just before from the same application.
 */
package book;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.apache.tomee.embedded.Configuration;
import org.apache.tomee.embedded.Container;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Starts TomEE embedded once with the eight packaged WARs and uses their pages over HTTP.
 */
class ApplicationsTest {
    /**
     * Held in a static field so that java.util.logging cannot drop the logger and, with it, the
     * handler added in start.
     */
    private static final Logger beansLogger = Logger.getLogger("book.beans");
    private static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * The CookieManager keeps the session cookie, so session state lasts across a test's requests
     * and a copied ViewState stays usable.
     */
    private static final HttpClient http = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
    private static StreamHandler logs;
    private static String base;

    @BeforeAll
    static void start() throws Exception {
        // Must run before the StreamHandler is built, because that handler takes System.out when
        // it is created.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        logs = new StreamHandler(System.out, new SimpleFormatter());
        // Matches the UTF-8 decoding in printed, so the Polish characters in log lines compare
        // correctly.
        logs.setEncoding("UTF-8");
        beansLogger.addHandler(logs);
        Container container = new Container(new Configuration().randomHttpPort());
        // Paths are relative to "..", so tests must run from the server directory with the WARs
        // already built. For example, 003_beans is deployed at /003_beans from
        // ../003_beans/target/003_beans.war.
        for (String app : new File("..").list((dir, name) -> name.matches("00\\d_.*"))) {
            container.deploy(app, new File("../" + app + "/target/" + app + ".war"));
        }
        base = "http://localhost:" + container.getConfiguration().getHttpPort() + "/";
    }

    /** What the last request printed and logged. */
    private static String printed() {
        // StreamHandler buffers records, and the flush moves them into out before it is read.
        logs.flush();
        return out.toString(StandardCharsets.UTF_8);
    }

    /** GETs the path, or POSTs the body of the given type to it. */
    private static String send(String path, String type, String body) throws Exception {
        // The previous request's pending log lines are flushed first, so the reset discards them
        // instead of mixing them into this request's output.
        printed();
        out.reset();
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(base + path));
        // A null body leaves the builder's default GET.
        if (body != null) {
            // ISO-8859-1 matches the charset URLEncoder uses in post.
            request.header("Content-Type", type).POST(HttpRequest.BodyPublishers.ofString(body, StandardCharsets.ISO_8859_1));
        }
        HttpResponse<String> response = http.send(request.build(), HttpResponse.BodyHandlers.ofString());
        // Any status other than 200 fails the test, with the response body as the message.
        assertEquals(200, response.statusCode(), response.body());
        return response.body();
    }

    private static String get(String app) throws Exception {
        return send(app + "/", null, null);
    }

    private static String viewState(String page) {
        // (?s) lets .* span lines. The greedy leading .* picks the last ViewState field, and a
        // page without one comes back unchanged.
        return page.replaceAll("(?s).*name=\"javax.faces.ViewState\"[^>]*value=\"([^\"]*)\".*", "$1");
    }

    /** Submits the form "form" of the page with one field set. */
    private static String post(String app, String page, String field, String value) throws Exception {
        // For example, post(app, page, "create", "x") sends form:create=x. The value is
        // URL-encoded, so an apostrophe becomes %27.
        return send(app + "/index.xhtml", "application/x-www-form-urlencoded", "form_SUBMIT=1&javax.faces.ViewState="
                + viewState(page) + "&form:" + field + "=" + URLEncoder.encode(value, StandardCharsets.ISO_8859_1));
    }

    @Test
    void cdiPictureLastsForOneRequest() throws Exception {
        // The submitted picture shows in that same response, and the next GET shows logo.png
        // again.
        assertTrue(post("001_book", get("001_book"), "cdiPicture", "inny.png").contains("id=\"cdiImage\" src=\"inny.png"));
        assertTrue(get("001_book").contains("id=\"cdiImage\" src=\"logo.png"));
        // Relies on send's 200 check to prove the default image is served.
        send("001_book/logo.png", null, null);
    }

    @Test
    void ejbPictureIsShown() throws Exception {
        assertTrue(get("001_book").contains("id=\"ejbImage\" src=\"logo.png"));
    }

    @Test
    void deleteButtonAsksToConfirm() throws Exception {
        String page = get("002_book");
        assertTrue(page.contains("'return confirm(\\'Czy jesteś pewny, że chcesz usunąć ten plik?\\');'"), page);
        page = post("002_book", page, "confirmMsg", "it's C:\\x\nok");
        // The apostrophe, backslash and newline of the submitted message must all appear escaped
        // inside the confirm script.
        assertTrue(page.contains("'return confirm(\\'it\\\\\\'s C:\\\\\\\\x\\\\nok\\');'"), page);
    }

    @Test
    void ejbConfirmMessageIsShown() throws Exception {
        assertTrue(get("002_book").contains("value=\"Czy jesteś pewny, że chcesz usunąć ten plik (EJB)?\""));
    }

    @Test
    void customScopeIsCreatedOnce() throws Exception {
        String page = post("003_beans", get("003_beans"), "create", "x");
        assertTrue(page.contains("Zasięg niestandardowy istnieje"), page);
        assertTrue(printed().contains("Tworzenie zasięgu niestandardowego..."));
        page = post("003_beans", page, "create", "x");
        // Because send reset the buffer, the second message comes from the second create alone.
        assertTrue(page.contains("Zasięg niestandardowy istnieje") && printed().contains("już istnieje..."));
    }

    @Test
    void customScopeIsDestroyed() throws Exception {
        String page = post("003_beans", post("003_beans", get("003_beans"), "create", "x"), "destroy", "x");
        assertTrue(page.contains("Zasięg niestandardowy nie istnieje"), page);
        assertFalse(printed().contains("nie istnieje..."));
        post("003_beans", page, "destroy", "x");
        assertTrue(printed().contains("Zasięg niestandardowy nie istnieje..."));
    }

    @Test
    void demoBeanTextIsShown() throws Exception {
        assertTrue(get("004_beans").contains(">TEST WSTRZYKIWANIA...<"));
    }

    @Test
    void buttonReachesPlayerListener() throws Exception {
        post("004_beans", get("004_beans"), "play", "x");
        // The INFO record reaches the buffer through the handler added in start.
        assertTrue(printed().contains("Akcja komponentu: play"));
    }

    @Test
    void viewsGoThroughCustomViewDeclarationLanguage() throws Exception {
        assertTrue(get("005_beans").contains(">book.beans.CustomViewDeclarationLanguage<"));
    }

    @ParameterizedTest
    @CsvSource({"006_beans, 'Przed fazą:', 'Po fazie: '", "007_beans, 'Rozpoczęcie fazy:', 'Zakończenie fazy: '"})
    void onlyRenderResponseIsPrinted(String app, String before, String after) throws Exception {
        post(app, get(app), "send", "x");
        // Exact equality means the output holds two lines, one before and one after phase 6, each
        // ending in a newline.
        assertEquals(before + "RENDER_RESPONSE(6)\n" + after + "RENDER_RESPONSE(6)\n", printed());
    }

    @ParameterizedTest
    @CsvSource({"obraz.png, image/png, 100, ''",
            "'', image/png, 100, Nie można określić nazwy pliku!",
            "abcdefghijklmnopqrstu.png, image/jpeg, 100, ''",
            "abcdefghijklmnopqrstuv.png, image/png, 100, Nazwa pliku jest zbyt długa!",
            "tekst.txt, text/plain, 100, Można przesyłać tylko obrazy PNG i JPG!",
            "obraz.jpg, image/jpeg, 1048576, ''",
            "obraz.jpg, image/jpeg, 1048577, Nie można przesyłać plików większych niż 1 MB!"})
    void uploadIsValidated(String name, String type, int size, String error) throws Exception {
        // The multipart body is built by hand with boundary "b" and three parts: form_SUBMIT, the
        // ViewState and the file.
        String part = "--b\r\nContent-Disposition: form-data; name=\"";
        String page = send("008_beans/index.xhtml", "multipart/form-data; boundary=b", part + "form_SUBMIT\"\r\n\r\n1\r\n"
                + part + "javax.faces.ViewState\"\r\n\r\n" + viewState(get("008_beans")) + "\r\n" + part + "form:file\"; filename=\""
                + name + "\"\r\nContent-Type: " + type + "\r\n\r\n" + "x".repeat(size) + "\r\n--b--\r\n");
        // Keeps only the tag-stripped text between </form> and </body>. The cases set limits: a
        // 25-character name passes and a 26-character one fails, and 1048576 bytes pass while
        // 1048577 fail.
        assertEquals(error.isEmpty() ? "" : "Błąd przesyłania pliku: " + error,
                page.replaceAll("(?s).*</form>(.*)</body>.*", "$1").replaceAll("<[^>]*>", ""), page);
    }
}
