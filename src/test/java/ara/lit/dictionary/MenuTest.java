/*
 * Checks Menu.main end to end by swapping System.in and System.out for in-memory UTF-8 streams and
 * comparing the exact printed text. Both run overloads share that swap. Main loads both record
 * blocks on every call, but the set keeps an equal row only once, so later tests don't see doubled
 * output.
 */
package ara.lit.dictionary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

/**
 * Runs Menu.main with standard input and output set by the test, both blocks loaded as main loads
 * them.
 */
class MenuTest {

    /**
     * Feeds the given lines to Menu.main and returns what it printed.
     */
    private static String run(String input) throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        run(input, printed);
        return printed.toString(StandardCharsets.UTF_8);
    }

    /**
     * Feeds the given lines to Menu.main with standard output written to the given stream.
     */
    private static void run(String input, OutputStream printed) throws Exception {
        // The originals are saved so the finally block can restore them; otherwise later tests
        // would keep using these byte streams.
        InputStream in = System.in;
        PrintStream out = System.out;
        try {
            System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
            System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
            Menu.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
    }

    @Test
    void headwordPrintsEachRenderingOnce() throws Exception {
        // Each input line's matches print before the next line is read, so all apie rows come
        // before any ženklas row.
        assertEquals("apie - إزاء (aza')\n"
                + "apie - على ('ly)\n"
                + "apie - نحو (nhu)\n"
                + "ženklas - رمز (rmz)\n"
                + "ženklas - إشاره (asharh)\n"
                + "ženklas - الشكل المنقوش (alshikla lminqush)\n"
                + "ženklas - بادِره (badrh)\n"
                + "ženklas - دلالة (dilale)\n"
                + "ženklas - شؤم (shwm)\n"
                + "ženklas - علامه ('lamh)\n"
                + "ženklas - مارك (mark)\n",
                run("apie\nženklas\n"));
    }

    @Test
    void arabicFormOrRomanizationFindsItsHeadwords() throws Exception {
        // One romanization can belong to two Arabic forms, and one Arabic form to two headwords,
        // so each query here yields two rows.
        assertEquals("sugriežtinti - أحكم (ahkm)\n"
                + "sugriežtinti - إحكم (ahkm)\n"
                + "žodis - الكلمة (alkilme)\n"
                + "žodinis - الكلمة (alkilme)\n",
                run("ahkm\nالكلمة\n"));
    }

    @Test
    void missingWordIsReportedAndLookupGoesOn() throws Exception {
        // An empty line is looked up like any other and prints "Not found: " with nothing after
        // it, and a miss does not stop the loop.
        assertEquals("Not found: xyz\n"
                + "Not found: \n"
                + "ataka - اِعتداء (a'tda')\n",
                run("xyz\n\nataka\n"));
    }

    @Test
    void outputThatCannotBeWrittenIsAnError() {
        OutputStream full = new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("No space left on device");
            }
        };
        // PrintStream swallows the write failure and only sets its error flag, which Menu's
        // checkError reads through the wrapped stream before throwing.
        assertThrows(IOException.class, () -> run("apie\n", full));
    }
}
