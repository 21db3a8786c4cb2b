/*
 * Drives the whole KML-to-text conversion through Main.setupFile and checks the exact output.txt
 * it writes in the working directory. Each test writes a KML document into a JUnit temporary
 * folder, after shared state has been cleared, and compares the full file text. Each placemark
 * starts a new line with its name and first point, and each further point follows on its own line
 * indented by two spaces. Points are written latitude first, as hemisphere letter and dotted
 * degrees, minutes and seconds.
 */
package com.company.kml2sct2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConversionTest {

    /**
     * Wraps the given placemark markup in a KML 2.2 Document, writes it as input.kml in dir and
     * returns that path; the markup is inserted as is, so it must be well-formed on its own.
     */
    static Path kml(Path dir, String placemarks) throws Exception {
        return Files.writeString(dir.resolve("input.kml"),
                "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<kml xmlns=\"http://www.opengis.net/kml/2.2\"><Document>\n" + placemarks
                + "</Document></kml>\n");
    }

    /**
     * Empties the name and coordinate collections that persist between conversions and deletes
     * output.txt, so each test sees only its own placemarks and a missing file means nothing was
     * written; DialogTest reuses it.
     */
    static void clear() throws Exception {
        reader.NameList.clear();
        reader.CoordList.clear();
        parser.Coordinates.clear();
        Files.deleteIfExists(Path.of("output.txt"));
    }

    @BeforeEach
    void setUp() throws Exception {
        clear();
    }

    @Test
    void placemarksBecomeCoordinateGroups(@TempDir Path dir) throws Exception {
        // The polygon ring repeats its first point, and that repeat stays as a final line; the
        // line string crosses both hemispheres, so S, W and three-digit E degrees all appear.
        Path file = kml(dir,
                "<Placemark><name>WEST AREA</name><Polygon><outerBoundaryIs><LinearRing><coordinates>\n"
                + "  -0.461941,51.470020,0 -0.25,51.5,0 -0.125,51.375,0 -0.461941,51.470020,0\n"
                + "</coordinates></LinearRing></outerBoundaryIs></Polygon></Placemark>\n"
                + "<Placemark><name>LONG PATH</name><LineString><coordinates>\n"
                + "  2.5,51.25757,0 -73.123456,-40.5,0 151.25,-33.875,0\n"
                + "</coordinates></LineString></Placemark>\n");

        Main.setupFile(true, file.toString());

        // Seconds are cut at three decimals, not rounded: longitude -0.461941 is 27.71646 minutes,
        // so 27 minutes and 42.9876 seconds, written W000.27.42.987.
        assertEquals("\nWEST AREA N051.28.12.071 W000.27.42.987"
                + "\n  N051.30.00.000 W000.15.00.000"
                + "\n  N051.22.30.000 W000.07.30.000"
                + "\n  N051.28.12.071 W000.27.42.987"
                + "\nLONG PATH N051.15.27.252 E002.30.00.000"
                + "\n  S040.30.00.000 W073.07.24.441"
                + "\n  S033.52.30.000 E151.15.00.000",
                Files.readString(Path.of("output.txt")));
    }

    @Test
    void everyPointIsWrittenWhateverItsValuesAndAltitude(@TempDir Path dir) throws Exception {
        // Mixes line strings and points, a longitude of exactly 0, a 1500 altitude and points with
        // no altitude; none of these changes or drops a point, and the 0 longitude is written with
        // E.
        Path file = kml(dir, "<Placemark><name>EAST OF GREENWICH</name><LineString><coordinates>"
                + "-0.25,51.5,0 0.5,51.6,0 0,51.7,0</coordinates></LineString></Placemark>\n"
                + "<Placemark><name>FIX</name><Point><coordinates>1.5,51.7,0</coordinates></Point></Placemark>\n"
                + "<Placemark><name>HIGH</name><LineString><coordinates>"
                + "-0.25,51.5,1500 0.5,51.6</coordinates></LineString></Placemark>\n"
                + "<Placemark><name>END</name><Point><coordinates>1.5,51.7</coordinates></Point></Placemark>\n");

        Main.setupFile(true, file.toString());

        assertEquals("\nEAST OF GREENWICH N051.30.00.000 W000.15.00.000"
                + "\n  N051.36.00.000 E000.30.00.000"
                + "\n  N051.42.00.000 E000.00.00.000"
                + "\nFIX N051.42.00.000 E001.30.00.000"
                + "\nHIGH N051.30.00.000 W000.15.00.000"
                + "\n  N051.36.00.000 E000.30.00.000"
                + "\nEND N051.42.00.000 E001.30.00.000",
                Files.readString(Path.of("output.txt")));
    }

    @Test
    void unreadableFileStopsBeforeWriting(@TempDir Path dir) throws Exception {
        // The document stops partway through an element, so it cannot be parsed.
        Path file = Files.writeString(dir.resolve("broken.kml"), "<kml><Placemark><name>A</name>");

        // Reading must fail with an IOException before output.txt is created, and clear() has made
        // sure no earlier file exists.
        assertThrows(IOException.class, () -> Main.setupFile(true, file.toString()));
        assertFalse(Files.exists(Path.of("output.txt")));
    }
}
