/*
 * Exercises the Swing path of Main.main: each answer starts the program, finds the input dialog it
 * shows, types a file path and confirms it, then the test checks output.txt and any follow-up
 * dialog. Dialogs are found by polling the open windows and searching their component trees. Text
 * entry and button clicks run on the event thread through invokeAndWait.
 */
package com.company.kml2sct2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DialogTest {

    @BeforeEach
    void setUp() throws Exception {
        ConversionTest.clear();
    }

    /**
     * Polls every 50 ms, up to 200 times (about ten seconds), for a showing window that holds a
     * JOptionPane, and fails the test if none appears.
     */
    static JOptionPane showingPane() throws Exception {
        for (int tries = 0; tries < 200; tries++) {
            for (Window window : Window.getWindows()) {
                JOptionPane pane = window.isShowing() ? find(window, JOptionPane.class) : null;
                if (pane != null) {
                    return pane;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog showed");
    }

    /**
     * Depth-first search of the component tree that returns the first component of the given type
     * in child order, or null when there is none.
     */
    static <T> T find(Container container, Class<T> type) {
        for (Component child : container.getComponents()) {
            T found = type.isInstance(child) ? type.cast(child)
                    : child instanceof Container ? find((Container) child, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // Types the text into the input dialog that Main.main opens, presses OK and lets the event
    // thread run what the dialog started, up to the end or to the next dialog.
    static void answer(String text) throws Exception {
        Main.main(new String[0]);
        JOptionPane pane = showingPane();
        SwingUtilities.invokeAndWait(() -> {
            find(pane, JTextField.class).setText(text);
            find(pane, AbstractButton.class).doClick();
        });
        // invokeAndWait on an empty task returns only after the events queued before it have run.
        SwingUtilities.invokeAndWait(() -> { });
    }

    @Test
    void typedNameIsConvertedReportedMissingOrLeftEmpty(@TempDir Path dir) throws Exception {
        Path file = ConversionTest.kml(dir, "<Placemark><name>TYPED</name><LineString><coordinates>"
                + "2.5,51.25757,0 -73.123456,-40.5,0</coordinates></LineString></Placemark>\n");

        answer(file.toString());
        assertEquals("\nTYPED N051.15.27.252 E002.30.00.000\n  S040.30.00.000 W073.07.24.441",
                Files.readString(Path.of("output.txt")));

        ConversionTest.clear();
        // A path that does not exist must bring up a second dialog with the message file not found
        // instead of writing output.
        answer(dir.resolve("missing.kml").toString());
        JOptionPane error = showingPane();
        assertEquals("file not found", error.getMessage());
        // Dismisses the error dialog and drains the event queue before checking that nothing was
        // written.
        SwingUtilities.invokeAndWait(() -> find(error, AbstractButton.class).doClick());
        SwingUtilities.invokeAndWait(() -> { });
        assertFalse(Files.exists(Path.of("output.txt")));

        // An empty answer must end without any window left showing and without creating
        // output.txt.
        answer("");
        for (Window window : Window.getWindows()) {
            assertFalse(window.isShowing());
        }
        assertFalse(Files.exists(Path.of("output.txt")));
    }
}
