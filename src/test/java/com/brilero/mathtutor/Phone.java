package com.brilero.mathtutor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.brilero.mathtutor.tilematrix.CMatrix;
import com.norrovio.framework.globalcontext.CApplicationContext;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/** What the tests do as the phone and its user, on the 720x1280 screen. */
final class Phone {
    // TitleView's buttons at 720x1280
    static final int[] PLUS = {168, 903}, MINUS = {552, 903}, PLAY = {360, 939}, START = {360, 1107};
    static final int[] HELP = {658, 1216}, PREV = {81, 771}, NEXT = {639, 771};
    // GameView's N button
    static final int[] NEW = {360, 1217};

    static android.app.Activity main;
    static ActivityController<GameActivity> game;

    static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static void touch(View view, int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Press and release at a point, then let the view draw its next frame. */
    static void tap(View view, int... point) {
        touch(view, MotionEvent.ACTION_DOWN, point[0], point[1]);
        touch(view, MotionEvent.ACTION_UP, point[0], point[1]);
        draw(view);
    }

    /** Taps the tile at column col, row row of GameView's grid. */
    static void tapTile(View view, int col, int row) {
        tap(view, 63 + 99 * col, 162 + 99 * row);
    }

    static View content(android.app.Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** MainActivity, started by the launcher, with its first frame drawn. */
    static TitleView title() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TitleView view = (TitleView) content(main);
        draw(view);
        return view;
    }

    /** GameActivity, started with the choice that TitleView keeps in the application context. */
    static GameView game(int operation, boolean mixed) {
        CApplicationContext.getInstance().setOperation(operation);
        CApplicationContext.getInstance().setOperationsStatus(mixed);
        game = Robolectric.buildActivity(GameActivity.class).setup();
        View view = content(game.get());
        draw(view);
        return (GameView) view;
    }

    /** Empties the board but for the tiles given as column, row, value. */
    static CMatrix board(GameView view, int... tiles) {
        CMatrix matrix = view.getGameMatrix();
        matrix.resetMatrix();
        for (int i = 0; i < tiles.length; i += 3) {
            matrix.getGrid()[tiles[i + 1]][tiles[i]].setTileVal(tiles[i + 2]);
            matrix.addElementExcTile(matrix.getElementExcTile(tiles[i], tiles[i + 1]));
        }
        return matrix;
    }

    static int value(CMatrix matrix, int col, int row) {
        return matrix.getGrid()[row][col].getTileVal();
    }

    static Object get(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
