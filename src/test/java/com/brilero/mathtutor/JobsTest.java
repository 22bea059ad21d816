/*
 * Drives the app through Robolectric on a 360x640dp xhdpi screen, which is 720x1280 pixels, with
 * one test per thing a user does: using the title screen's buttons, starting a game, playing each
 * operation, clearing and restarting the board, turning the phone, and exercising the helper views
 * and logic gates. Each test builds its activity through Phone's title() or game(). These store
 * the activity in Phone's static main or game fields, which later steps read, and game() first
 * writes the operation and mixed flag into the CApplicationContext singleton. Every tap presses,
 * releases and then draws a frame, so assertions see the state after drawing. View fields that
 * have no getter are read by reflection.
 */
package com.brilero.mathtutor;

import static com.brilero.mathtutor.Phone.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.brilero.mathtutor.operations.decimal.COperationsBoolFactory;
import com.brilero.mathtutor.tilematrix.CMatrix;
import com.brilero.mathtutor.usercomponents.CUserButton;
import com.brilero.mathtutor.usercomponents.CUserPanel;
import com.norrovio.framework.globalcontext.CApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

/** One test for each job in the list of what the app offers, run the way the app runs it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class JobsTest {

    /**
     * Checks the launch state: no title bar, the fullscreen flag set in the window flags, and
     * 360dp at 2x density giving 720 pixels. Plus is already pressed before any tap.
     */
    @Test
    public void openTheApp() throws Exception {
        TitleView view = title();
        assertTrue(main.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertNotEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(720, view.getWidth());
        assertEquals(true, get(view, "plusButtonPressed"));
        // the button panel is a frame on the screen's colour
        assertEquals(Color.rgb(228, 220, 207), draw(view).getPixel(60, 1150));
    }

    /**
     * Pressing minus releases plus, so the operation buttons behave as a choice rather than as
     * independent toggles.
     */
    @Test
    public void pickAnOperation() throws Exception {
        TitleView view = title();
        tap(view, MINUS);
        assertEquals(true, get(view, "minusButtonPressed"));
        assertEquals(false, get(view, "plusButtonPressed"));
    }

    @Test
    public void randomMode() throws Exception {
        TitleView view = title();
        // PLAY turns on random mode and releases plus. START then stores mixed mode and an
        // operation from 1 to 4 in the application context.
        tap(view, PLAY);
        assertEquals(true, get(view, "playButtonPressed"));
        assertEquals(false, get(view, "plusButtonPressed"));
        tap(view, START);
        CApplicationContext app = CApplicationContext.getInstance();
        assertTrue(app.getOperationsStatus());
        assertTrue(app.getOperation() >= 1 && app.getOperation() <= 4);
    }

    @Test
    public void startAGame() {
        TitleView view = title();
        // GameActivity must not start on ACTION_DOWN, hence the null check between the two
        // touches. Only the release starts it.
        touch(view, MotionEvent.ACTION_DOWN, START[0], START[1]);
        assertNull(shadowOf(main).getNextStartedActivity());
        touch(view, MotionEvent.ACTION_UP, START[0], START[1]);
        // Plus is the default and random mode is off, so the context holds operation 1 with mixed
        // mode false.
        assertEquals(1, CApplicationContext.getInstance().getOperation());
        assertFalse(CApplicationContext.getInstance().getOperationsStatus());
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void helpPages() throws Exception {
        TitleView view = title();
        tap(view, HELP);
        assertEquals(true, get(view, "helpButtonPressed"));
        // Eight NEXT taps end on page 7 and eight PREV taps end on page 1, so the help counter
        // stops at both ends instead of wrapping.
        for (int i = 0; i < 8; i++) {
            tap(view, NEXT);
        }
        assertEquals(7, get(view, "helpButtonCount"));
        for (int i = 0; i < 8; i++) {
            tap(view, PREV);
        }
        assertEquals(1, get(view, "helpButtonCount"));
        tap(view, HELP);
        assertEquals(false, get(view, "helpButtonPressed"));
    }

    /**
     * A fresh 7x7 board leaves the centre tile (col 3, row 3) empty as -1 and numbers every other
     * tile 1 to 9. That gives 48 entries in the excluded-tile list, one per numbered tile.
     */
    @Test
    public void gameBoard() {
        GameView view = game(1, false);
        CMatrix matrix = view.getGameMatrix();
        assertEquals(48, matrix.getLenExcTile());
        for (int row = 0; row < 7; row++) {
            for (int col = 0; col < 7; col++) {
                int value = value(matrix, col, row);
                assertTrue(row == 3 && col == 3 ? value == -1 : value >= 1 && value <= 9);
            }
        }
        assertEquals(1, view.getOperation());
        // An addition target is the sum of two tiles of 1 to 9, so it lies between 1+1 = 2 and 9+9
        // = 18.
        assertTrue(view.getResult() >= 2 && view.getResult() <= 18);
    }

    @Test
    public void playAddition() throws Exception {
        GameView view = game(1, false);
        CMatrix matrix = view.getGameMatrix();
        // getGrid() is indexed [row][col], so [0][1] is the tile that tapTile(view, 1, 0) hits.
        matrix.getGrid()[0][0].setTileVal(2);
        matrix.getGrid()[0][1].setTileVal(3);
        view.setResult(5);
        tapTile(view, 0, 0);
        tapTile(view, 1, 0);
        // 2 + 3 matches target 5, so both tiles are emptied and leave the list (48 to 46).
        // statistics[0] counts the hit, and the plus percentage is hits over hits plus misses, 1/1
        // = 100.
        assertEquals(-1, value(matrix, 0, 0));
        assertEquals(-1, value(matrix, 1, 0));
        assertEquals(46, matrix.getLenExcTile());
        assertEquals(1, view.getStatistics()[0]);
        assertEquals(100, get(view, "dPlusPurcent"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void playSubtraction() {
        // With result 18 and operX 11 the missing number is 18 - 11 = 7, so tapping the 7 is a
        // subtraction hit, counted in statistics[2].
        GameView view = game(2, false);
        CMatrix matrix = view.getGameMatrix();
        matrix.getGrid()[0][0].setTileVal(7);
        view.setResult(18);
        view.setOperX(11);
        tapTile(view, 0, 0);
        assertEquals(-1, value(matrix, 0, 0));
        assertEquals(1, view.getStatistics()[2]);
        // a tile that isn't the missing number
        int missing = view.getResult() - view.getOperX();
        matrix.getGrid()[0][1].setTileVal(missing % 9 + 1);
        tapTile(view, 1, 0);
        assertEquals(missing % 9 + 1, value(matrix, 1, 0));
        assertEquals(1, view.getStatistics()[3]);
    }

    @Test
    public void mixedMode() {
        GameView view = game(2, true);
        // Leaves three tiles, 4, 7 and 2. Result 10 with operX 6 needs the 4, and in mixed mode
        // each hit draws a new operation from 1 to 4 and writes it to the context as well.
        CMatrix matrix = board(view, 0, 0, 4, 1, 0, 7, 2, 0, 2);
        view.setResult(10);
        view.setOperX(6);
        tapTile(view, 0, 0);
        int next = view.getOperation();
        assertTrue(next >= 1 && next <= 4);
        assertEquals(next, CApplicationContext.getInstance().getOperation());
        // the last two: 9 - 7 = 2 leaves the 2
        view.setOperation(2);
        view.setResult(9);
        view.setOperX(2);
        tapTile(view, 1, 0);
        // With one tile left, the next target is built from it alone: 18 - 16 = 2, and the
        // operation stays subtraction.
        assertEquals(1, matrix.getLenExcTile());
        assertEquals(2, view.getOperation());
        assertEquals(18, view.getResult());
        assertEquals(16, view.getOperX());
    }

    /**
     * The board holds only 2 and 3, so hitting target 5 empties it. That raises the pop-up flag
     * and deals a fresh board of 48 tiles at once.
     */
    @Test
    public void clearTheBoard() throws Exception {
        GameView view = game(1, false);
        CMatrix matrix = board(view, 0, 0, 2, 1, 0, 3);
        view.setResult(5);
        tapTile(view, 0, 0);
        tapTile(view, 1, 0);
        assertEquals(true, get(view, "bShowPopUp"));
        assertEquals(48, matrix.getLenExcTile());
        assertTrue(value(matrix, 0, 0) >= 1);
        // The first tap after the pop-up, here on tile (2,2), only dismisses it and selects no
        // tile, so the operand map stays empty.
        tapTile(view, 2, 2);
        assertEquals(false, get(view, "bShowPopUp"));
        assertTrue(((Map<?, ?>) get(view, "m_htOperands")).isEmpty());
    }

    @Test
    public void newGame() {
        GameView view = game(1, false);
        CMatrix matrix = view.getGameMatrix();
        // Empties tile (0,0) and drops id 0 from the list, leaving 47, so the refill can be seen.
        matrix.getGrid()[0][0].setTileVal(-1);
        matrix.delElementExcTile(0);
        tap(view, NEW);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the button click queued before the board is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(48, matrix.getLenExcTile());
        assertTrue(value(matrix, 0, 0) >= 1);
    }

    @Test
    public void leaveAndComeBack() {
        TitleView title = title();
        // START on the title screen comes first, so the context holds the choice the game is meant
        // to keep.
        tap(title, START);
        GameView first = game(1, false);
        first.getGameMatrix().getGrid()[0][0].setTileVal(1);
        first.getGameMatrix().getGrid()[0][1].setTileVal(1);
        // 1 + 1 misses target 5, so tile (0,0) keeps its 1 and the miss stays in the statistics
        // carried over.
        first.setResult(5);
        tapTile(first, 0, 0);
        tapTile(first, 1, 0);
        // Pause, stop and destroy end the first GameActivity as leaving it would. The board has to
        // survive this for the assertSame checks below.
        game.pause().stop().destroy();
        tap(title, START);
        // A second START with the same choice sets the context's state to true, and the new
        // GameActivity then reuses the same matrix object, statistics and target.
        assertTrue(CApplicationContext.getInstance().getState());
        GameView again = game(1, false);
        assertSame(first.getGameMatrix(), again.getGameMatrix());
        assertArrayEquals(first.getStatistics(), again.getStatistics());
        assertEquals(first.getResult(), again.getResult());
        assertEquals(1, again.getOperation());
        assertEquals(1, again.getGameMatrix().getGrid()[0][0].getTileVal());
    }

    @Test
    public void turnThePhone() throws Exception {
        GameView view = game(3, false);
        CMatrix matrix = view.getGameMatrix();
        int result = view.getResult();
        Activity activity = game.get();
        // '+land' adds landscape to the current qualifiers, so the 640dp side becomes the
        // 1280-pixel width. The activity and view must survive the configuration change rather
        // than be recreated.
        RuntimeEnvironment.setQualifiers("+land");
        game.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(activity, game.get());
        assertSame(view, content(activity));
        assertEquals(1280, view.getWidth());
        draw(view);
        assertSame(matrix, view.getGameMatrix());
        assertEquals(result, view.getResult());
        // The layout is read after a landscape frame: the grid starts past the first third of the
        // width, and the panel lies to its left.
        int gridX = (Integer) get(view, "gridX");
        assertTrue(gridX > view.getWidth() / 3);
        assertTrue((Integer) get(view, "m_iStPanX") < gridX);
    }

    @Test
    public void logicGates() {
        CMatrix matrix = new CMatrix(7, 7);
        // Each row holds one gate type's outputs for the input pairs (0,0), (0,1), (1,0), (1,1),
        // which in >> 1 and in & 1 produce from 0 to 3. Type 0 reads 0,0,0,1 and type 1 is its
        // inverse.
        int[][] tables = {{0, 0, 0, 1}, {1, 1, 1, 0}, {0, 1, 1, 1}, {1, 0, 0, 0}, {0, 1, 1, 0}, {1, 0, 0, 1}};
        for (int type = 0; type < 6; type++) {
            for (int in = 0; in < 4; in++) {
                assertEquals("type " + type + " input " + in, tables[type][in],
                        matrix.VerifyBoolOperation(in >> 1, in & 1, type));
            }
        }
        // Both calls show that NOT negates its first argument and ignores the second.
        assertFalse(new COperationsBoolFactory().getOperation(CMatrix.EnumOper.NOT).Calculate(true, false));
        assertTrue(new COperationsBoolFactory().getOperation(CMatrix.EnumOper.NOT).Calculate(false, true));
    }

    @Test
    public void circleView() throws Exception {
        // A 400x400 view touched at (300,300) draws red at the centre, something non-white at the
        // touch point and white at (100,100). cnt rises once per draw, so two draws give 2.
        CircleView view = new CircleView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 400, 400);
        touch(view, MotionEvent.ACTION_MOVE, 300, 300);
        Bitmap picture = draw(view);
        assertEquals(Color.RED, picture.getPixel(200, 200));
        assertNotEquals(Color.WHITE, picture.getPixel(300, 300));
        assertEquals(Color.WHITE, picture.getPixel(100, 100));
        draw(view);
        assertEquals(2, get(view, "cnt"));
    }

    @Test
    public void userButtonAndPanel() {
        Bitmap screen = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        Bitmap button = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        button.eraseColor(Color.BLUE);
        CUserPanel panel = new CUserPanel(RuntimeEnvironment.getApplication(), canvas);
        // Panel offsets are relative to the panel's corner (100,50), so the 40x40 bitmap at
        // (10,20) covers 110 to 149 by 70 to 109. isNew is true only strictly inside, from 111 to
        // 149 by 71 to 109, so the left and top edges do not count.
        panel.drawPanel(100, 50, 200, 200, Color.GREEN, Color.RED, 2);
        panel.drawBitmapNew(button, 10, 20);
        assertEquals(Color.GREEN, screen.getPixel(105, 55));
        assertEquals(Color.BLUE, screen.getPixel(111, 71));
        assertTrue(panel.isNew(111, 71) && panel.isNew(149, 109));
        assertFalse(panel.isNew(110, 70) || panel.isNew(150, 109) || panel.isNew(149, 110));
        panel.drawText("N", 50, 50, android.graphics.Paint.Align.LEFT, Color.BLACK, 40);
        assertNotEquals(Color.GREEN, firstOtherThan(screen, Color.GREEN, 150, 100, 200, 150));
        // CUserButton draws at absolute canvas coordinates, so the bitmap at (300,250) covers
        // (320,270).
        new CUserButton(RuntimeEnvironment.getApplication(), canvas).drawBitmap(button, 300, 250);
        assertEquals(Color.BLUE, screen.getPixel(320, 270));
    }

    /**
     * Scans row by row within the half-open box and returns the first pixel that differs from
     * colour. If none differs it returns colour itself, so the caller's assertNotEquals fails
     * exactly when the box is all one colour.
     */
    private static int firstOtherThan(Bitmap bitmap, int colour, int left, int top, int right, int bottom) {
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                if (bitmap.getPixel(x, y) != colour) {
                    return bitmap.getPixel(x, y);
                }
            }
        }
        return colour;
    }
}
