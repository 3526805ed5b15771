package zhy.iot;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * The start: from the launcher through the policy consent and a sign-in with an account that the
 * stand-in server holds, to the main screen showing that account's rooms and devices.
 */
public class StartTest extends StartApp {
    @BeforeClass
    public static void seed() throws Exception {
        server.seed(new String(Files.readAllBytes(Paths.get("src/test/resources/cloud-seed.json")), StandardCharsets.UTF_8));
    }

    @Test
    @Override
    public void start() throws Exception {
        List<String> home = walk("click:Agree;type:Account=demo;type:Password=demo1234;click:Sign in");
        assertTrue(home.toString(), home.contains("My home"));
        assertTrue(home.toString(), home.contains("Living room"));
        assertTrue(home.toString(), home.contains("Ceiling light"));
    }
}
