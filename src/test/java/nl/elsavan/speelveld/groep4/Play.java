package nl.elsavan.speelveld.groep4;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import nl.elsavan.act.playground.model.GameObject;
import nl.elsavan.speelveld.groep4.Objects.Jack;
import nl.elsavan.speelveld.groep4.game.MinerGameBoard;
import nl.elsavan.speelveld.groep4.models.HealthModel;
import nl.elsavan.speelveld.groep4.models.ItemModel;
import nl.elsavan.speelveld.groep4.models.ScoreModel;
import nl.elsavan.speelveld.groep4.models.ShopItemModel;

/** Plays the app from MainActivity as a player would: taps on buttons and on the board's cells. */
@RunWith(RobolectricTestRunner.class)
public abstract class Play {
    protected ActivityController<MainActivity> menuController;
    protected MainActivity menu;
    protected GameActivity game;
    /** The controller of the activity that next opened last, to close it as the system does. */
    protected ActivityController<? extends Activity> opened;

    /** The app's singletons outlive a test in Robolectric's sandbox; each test starts without them. */
    @Before
    public void forgetSingletons() throws Exception {
        for (Class<?> c : new Class<?>[] {MinerGameBoard.class, HealthModel.class, ItemModel.class, ScoreModel.class, ShopItemModel.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }

    protected void openMenu() {
        menuController = Robolectric.buildActivity(MainActivity.class).setup();
        menu = menuController.get();
    }

    /** Opens the activity that the given one started last, with the intent it was started with. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened = controller;
        return controller.get();
    }

    /** Clicks a button of the menu that opens the game: Start or Load. */
    protected void play(int buttonId) {
        menu.findViewById(buttonId).performClick();
        game = next(menu, GameActivity.class);
    }

    protected void startGame() {
        openMenu();
        play(R.id.startBtn);
    }

    /** From Jack's start on the grass, walks right to the step off the grass, above the dirt. */
    protected void walkToTheDirt() {
        for (int x = 7; x <= 12; x++) tap(x, 5);
    }

    protected MinerGameBoard board() {
        return MinerGameBoard.getInstance();
    }

    protected Jack jack() {
        return board().getJack();
    }

    /** Replaces what stands in a cell, to lay out a known stretch of the random layers. */
    protected void put(GameObject obj, int x, int y) {
        if (board().getObject(x, y) != null) board().removeObject(board().getObject(x, y));
        if (obj != null) board().addGameObject(obj, x, y);
    }

    /** Taps the cell (x, y) of the board view, which shows 11 x 5 cells around Jack. */
    protected void tap(int x, int y) {
        View view = game.getGameBoardView();
        int left = Math.max(0, Math.min(jack().getPositionX() - 5, board().getWidth() - 11));
        int top = Math.max(0, Math.min(jack().getPositionY() - 2, board().getHeight() - 5));
        float px = (x - left + 0.5f) * view.getWidth() / 11;
        float py = (y - top + 0.5f) * view.getHeight() / 5;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, px, py, 0));
    }

    protected void tap(int x, int y, int times) {
        for (int i = 0; i < times; i++) tap(x, y);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
