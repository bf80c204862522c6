package ara.lit.dictionary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The program's start. Keeps every dictionary row that the record blocks pass to loadrecords, and
 * looks up the words read from standard input, one a line.
 */
public class Menu {

    /**
     * Every row in the order it was passed, as headword, Arabic form and romanization. A row whose
     * three strings all equal an earlier row's is kept once; rows that differ in any one string
     * are separate records.
     */
    private static final Set<List<String>> records = new LinkedHashSet<>();

    /**
     * Keeps one dictionary row: the Lithuanian headword, its Arabic form and the romanization of
     * that form.
     */
    public static void loadrecords(String headword, String arabic, String romanization) {
        records.add(List.of(headword, arabic, romanization));
    }

    /**
     * Loads both record blocks, then reads standard input a line at a time. For each line it
     * prints every record whose headword, Arabic form or romanization equals the line exactly, as
     * "headword - arabic (romanization)", in load order, or "Not found: " and the line where none
     * does. It ends at the end of input, with an IOException if standard output could not be
     * written.
     */
    public static void main(String[] args) throws IOException {
        OtherRecords.check();
        OtherRecords19.check();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        PrintStream out = new PrintStream(System.out, false, StandardCharsets.UTF_8);
        String word;
        while ((word = in.readLine()) != null) {
            boolean found = false;
            for (List<String> record : records) {
                if (record.contains(word)) {
                    out.println(record.get(0) + " - " + record.get(1) + " (" + record.get(2) + ")");
                    found = true;
                }
            }
            if (!found) {
                out.println("Not found: " + word);
            }
        }
        out.flush();
        if (out.checkError()) {
            throw new IOException("Standard output could not be written");
        }
    }
}
