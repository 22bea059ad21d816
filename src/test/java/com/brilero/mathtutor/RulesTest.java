/*
 * Checks the lower-level rules the jobs rely on. These cover each drawable, string or dimen that
 * the app's source names, how CMatrix maps ids to cells and keeps its excluded-tile list, and how
 * CGameLogic builds targets and evaluates expressions. They also cover GameView's tile
 * hit-testing, last-tile targets, percentages and dialog cancel, and how TitleView's START chooses
 * between restoring a game and replacing it. Views are built with Phone's helpers, which share
 * state through the CApplicationContext singleton and Phone's static activity fields.
 */
package com.brilero.mathtutor;

import static com.brilero.mathtutor.Phone.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Looper;

import com.brilero.mathtutor.gamelogic.CGameLogic;
import com.brilero.mathtutor.tilematrix.CMatrix;
import com.norrovio.framework.globalcontext.CApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/** The rules that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RulesTest {

    /**
     * Joins all source under src/main/java into one string, relative to the working directory.
     * Each R reference must resolve to a resource of the same name with real content: a positive
     * pixel size, a non-empty string, or a decodable bitmap.
     */
    @Test
    public void eachResourceNameTheCodeUsesHasItsIdInRJava() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        Pattern use = Pattern.compile("R\\.(drawable|string|dimen)\\.(\\w+)");
        // The seed text makes sure app_name is checked even if no source file names it.
        StringBuilder code = new StringBuilder("R.string.app_name ");
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                code.append(new String(Files.readAllBytes(file)));
            }
        }
        Matcher name = use.matcher(code);
        int checked = 0;
        while (name.find()) {
            // R$string and its siblings are R's nested classes, and getInt(null) reads the static
            // id. A name with no field throws, which fails the test.
            int id = Class.forName("com.brilero.mathtutor.R$" + name.group(1)).getField(name.group(2)).getInt(null);
            assertEquals(name.group(), name.group(2), resources.getResourceEntryName(id));
            if (name.group(1).equals("dimen")) {
                assertTrue(name.group(), resources.getDimensionPixelOffset(id) > 0);
            } else if (name.group(1).equals("string")) {
                assertFalse(name.group(), resources.getString(id).isEmpty());
            } else {
                assertNotNull(name.group(), android.graphics.BitmapFactory.decodeResource(resources, id));
            }
            checked++;
        }
        // Requiring more than 50 matches guards against the pattern quietly matching almost
        // nothing.
        assertTrue(checked > 50);
    }

    /**
     * calcGridCoord returns {row, col} while getElementExcTile takes (col, row), so the round trip
     * swaps the pair: col 5, row 2 comes back as {2, 5}.
     */
    @Test
    public void gridIdsAndCoordinatesUndoEachOther() {
        CMatrix matrix = new CMatrix(7, 7);
        for (int id = 0; id < 49; id++) {
            int[] cell = matrix.calcGridCoord(id);
            assertEquals(id, matrix.getElementExcTile(cell[1], cell[0]));
        }
        assertArrayEquals(new int[] {2, 5}, matrix.calcGridCoord(matrix.getElementExcTile(5, 2)));
        // fewer rows than columns: ids run along a row, and new tiles fill all ten cells
        CMatrix wide = new CMatrix(2, 5);
        wide.initMatrix();
        // Each genRndTile call with all-null arguments fills one free cell, so ten calls fill the
        // 2x5 board. Ids run as row * 5 + col, so 7 = 1 * 5 + 2 gives {1, 2}.
        for (int id = 0; id < 10; id++) {
            wide.genRndTile(null, null, null, null, null, null, null, null, null, null);
            int[] cell = wide.calcGridCoord(id);
            assertEquals(id, wide.getElementExcTile(cell[1], cell[0]));
        }
        assertArrayEquals(new int[] {1, 2}, wide.calcGridCoord(7));
        assertTrue(Arrays.stream(wide.getGrid()).flatMap(Arrays::stream).allMatch(t -> t.getTileVal() >= 1));
    }

    @Test
    public void newTilesFillOnlyCellsNotExcluded() {
        CMatrix matrix = new CMatrix(7, 7);
        matrix.initMatrix();
        // With every id but 5 and 30 already excluded, the two genRndTile calls can only fill
        // cells 5 and 30. Each call adds its cell to the list, taking it to 49.
        for (int id = 0; id < 49; id++) {
            if (id != 5 && id != 30) {
                matrix.addElementExcTile(id);
            }
        }
        matrix.genRndTile(null, null, null, null, null, null, null, null, null, null);
        matrix.genRndTile(null, null, null, null, null, null, null, null, null, null);
        for (int id = 0; id < 49; id++) {
            int[] cell = matrix.calcGridCoord(id);
            int value = matrix.getGrid()[cell[0]][cell[1]].getTileVal();
            assertTrue("id " + id, id == 5 || id == 30 ? value >= 1 && value <= 9 : value == -1);
        }
        assertEquals(49, matrix.getLenExcTile());
        // resetMatrix empties the list and clears tiles to -1. Id 5 is row 0, col 5.
        matrix.resetMatrix();
        assertEquals(0, matrix.getLenExcTile());
        assertEquals(-1, matrix.getGrid()[0][5].getTileVal());
    }

    @Test
    public void deletingAnExcludedTileRemovesTheIdNotTheIndex() {
        CMatrix matrix = new CMatrix(7, 7);
        matrix.addElementExcTile(5);
        matrix.addElementExcTile(0);
        matrix.addElementExcTile(1);
        // delElementExcTile removes the value 0 from [5, 0, 1] rather than the entry at index 0,
        // leaving [5, 1].
        matrix.delElementExcTile(0);
        assertEquals(2, matrix.getLenExcTile());
        assertEquals(5, (int) matrix.getExcTile(0));
        assertEquals(1, (int) matrix.getExcTile(1));
    }

    @Test
    public void targetsAreMadeOfTwoTilesOnTheBoard() {
        CMatrix matrix = new CMatrix(7, 7);
        matrix.initMatrix();
        matrix.getGrid()[1][2].setTileVal(3);
        matrix.addElementExcTile(matrix.getElementExcTile(2, 1));
        matrix.getGrid()[6][4].setTileVal(7);
        matrix.addElementExcTile(matrix.getElementExcTile(4, 6));
        // CGameLogic keeps the board in static state set by initGlobals, so that call must precede
        // the generate methods. With tiles 3 and 7, the sum target is 10 and the product target is
        // 21, and subtraction and division return the target followed by the two tiles.
        CGameLogic.initGlobals(7, matrix);
        assertEquals(10, CGameLogic.generateAddResult());
        assertEquals(21, CGameLogic.generateMulResult());
        int[] sub = CGameLogic.generateSubResult();
        assertEquals(10, sub[0]);
        assertEquals(10, sub[1] + sub[2]);
        assertEquals(21, sub[1] * sub[2]);
        int[] div = CGameLogic.generateDivResult();
        assertEquals(21, div[0]);
        assertEquals(10, div[1] + div[2]);
    }

    @Test
    public void expressions() {
        assertEquals(11.0, CGameLogic.evaluateExpresion("18-7"), 0);
        // Division is not integer division: 81/4 gives 20.25.
        assertEquals(20.25, CGameLogic.evaluateExpresion("81/4"), 0);
        assertThrows(IllegalArgumentException.class, () -> CGameLogic.evaluateExpresion("3+"));
    }

    @Test
    public void choosingTiles() throws Exception {
        // The operand map is keyed by tile id. A second tap on a chosen tile unchooses it, and the
        // empty centre cannot be chosen.
        GameView view = game(1, false);
        Map<?, ?> chosen = (Map<?, ?>) get(view, "m_htOperands");
        CMatrix matrix = view.getGameMatrix();
        matrix.getGrid()[0][0].setTileVal(1);
        matrix.getGrid()[0][6].setTileVal(1);
        view.setResult(5);
        tapTile(view, 0, 0);
        assertTrue(chosen.containsKey(0));
        tapTile(view, 0, 0);
        assertTrue(chosen.isEmpty());
        tapTile(view, 3, 3);
        assertTrue(chosen.isEmpty());
        // the last strip of the grid belongs to the last column; left of the grid is no tile
        tap(view, 9 + 700, 162);
        assertTrue(chosen.containsKey(6));
        tap(view, 5, 162);
        assertEquals(1, chosen.size());
        // 1 + 1 against target 5 is a miss: iHitResult is 0, statistics[1] counts it, both tiles
        // keep their values, and the choice is cleared.
        tapTile(view, 0, 0);
        assertEquals(0, get(view, "iHitResult"));
        assertEquals(1, view.getStatistics()[1]);
        assertEquals(1, value(matrix, 0, 0));
        assertEquals(1, value(matrix, 6, 0));
        assertTrue(chosen.isEmpty());
    }

    @Test
    public void lastTileOfADivisionIsEightyOneOverIt() throws Exception {
        GameView view = game(4, false);
        // 20 / 4 needs the 5, so the first tap hits and leaves only the 4. The lone tile then gets
        // result 81.
        board(view, 0, 0, 5, 1, 0, 4);
        view.setResult(20);
        view.setOperX(4);
        tapTile(view, 0, 0);
        assertEquals(81, view.getResult());
        assertEquals(20, view.getOperX());
        // 81 / 4 is cut to 20, so the last tile hits and the board is cleared
        tapTile(view, 1, 0);
        // A truncated 20 matches, so the last tile counts as a hit and the pop-up for a cleared
        // board appears.
        assertEquals(true, get(view, "bShowPopUp"));
    }

    @Test
    public void percentages() throws Exception {
        GameView view = game(1, false);
        view.setStatistics(2, 1, 0, 0, 0, 0, 0, 0);
        // Percentages are read after setGameMatrix with the view's own matrix. 2 hits and 1 miss
        // give 2 * 100 / 3, truncated to 66, and minus with no tries gives 0.
        view.setGameMatrix(view.getGameMatrix());
        assertEquals(66, get(view, "dPlusPurcent"));
        assertEquals(0, get(view, "dMinusPurcent"));
    }

    @Test
    public void cancellingANewGameKeepsTheGame() {
        GameView view = game(1, false);
        CMatrix matrix = view.getGameMatrix();
        // Takes a snapshot of every tile value row by row, so any change made by the cancelled
        // dialog would show.
        int[] before = Arrays.stream(matrix.getGrid()).flatMap(Arrays::stream).mapToInt(t -> t.getTileVal()).toArray();
        tap(view, NEW);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertArrayEquals(before, Arrays.stream(matrix.getGrid()).flatMap(Arrays::stream).mapToInt(t -> t.getTileVal()).toArray());
    }

    @Test
    public void anotherOperationGivesANewBoard() {
        TitleView title = title();
        tap(title, START);
        GameView first = game(1, false);
        board(first, 0, 0, 2, 1, 0, 3);
        game.pause();
        tap(title, MINUS);
        tap(title, START);
        assertFalse(CApplicationContext.getInstance().getState());
        GameView again = game(2, false);
        assertEquals(48, again.getGameMatrix().getLenExcTile());
        assertEquals(2, again.getOperation());
    }

    @Test
    public void startAfterRandomModeKeepsTheOperationAndMixes() {
        TitleView title = title();
        tap(title, MINUS);
        tap(title, START);
        tap(title, PLAY);
        tap(title, START);
        CApplicationContext app = CApplicationContext.getInstance();
        assertEquals(2, app.getOperation());
        assertTrue(app.getOperationsStatus());
        assertFalse(app.getState());
    }
}
