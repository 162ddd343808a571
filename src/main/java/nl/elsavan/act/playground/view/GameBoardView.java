package nl.elsavan.act.playground.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

import nl.elsavan.act.playground.model.GameBoard;
import nl.elsavan.act.playground.model.GameObject;
import nl.elsavan.speelveld.groep4.Objects.Torch;

/**
 * Shows a window of columns x rows cells of a GameBoard, one tile per cell by the object's image
 * key over the empty tile, and redraws whenever the board notifies. A tap touches the object in
 * the tapped cell, or reports an empty cell to the board. It observes the board while it is in a
 * window.
 */
public class GameBoardView extends View implements Observer {
    private HashMap<String, Drawable> tiles = new HashMap<>();
    private String emptyTile;
    private GameBoard gameBoard;
    private int columns = 1;
    private int rows = 1;
    private int centerX = 0;
    private int centerY = 0;

    public GameBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameBoardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void loadTile(String key, int drawableId) {
        tiles.put(key, getContext().getDrawable(drawableId));
    }

    public void setEmptyTile(String key) {
        emptyTile = key;
    }

    public void setGameBoard(GameBoard gameBoard) {
        this.gameBoard = gameBoard;
        gameBoard.addObserver(this);
    }

    public void setFixedGridSize(int columns, int rows) {
        this.columns = columns;
        this.rows = rows;
    }

    /**
     * Moves the window so that the object stands in its middle, as far as the board reaches.
     */
    public void updateOffset(GameObject obj) {
        centerX = obj.getPositionX();
        centerY = obj.getPositionY();
    }

    private int offsetX() {
        return Math.max(0, Math.min(centerX - columns / 2, gameBoard.getWidth() - columns));
    }

    private int offsetY() {
        return Math.max(0, Math.min(centerY - rows / 2, gameBoard.getHeight() - rows));
    }

    /**
     * True while a Torch lies in one of the cells on screen.
     */
    public boolean nearTorch() {
        int left = offsetX();
        int top = offsetY();
        for (int x = left; x < left + columns; x++) {
            for (int y = top; y < top + rows; y++) {
                if (gameBoard.getObject(x, y) instanceof Torch) return true;
            }
        }
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (gameBoard != null) gameBoard.addObserver(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (gameBoard != null) gameBoard.deleteObserver(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void update(Observable observable, Object data) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (gameBoard == null) return;
        int tileWidth = getWidth() / columns;
        int tileHeight = getHeight() / rows;
        int left = offsetX();
        int top = offsetY();
        for (int column = 0; column < columns; column++) {
            for (int row = 0; row < rows; row++) {
                GameObject obj = gameBoard.getObject(left + column, top + row);
                drawTile(canvas, emptyTile, column * tileWidth, row * tileHeight, tileWidth, tileHeight);
                if (obj != null)
                    drawTile(canvas, obj.getImageId(), column * tileWidth, row * tileHeight, tileWidth, tileHeight);
            }
        }
    }

    private void drawTile(Canvas canvas, String key, int left, int top, int width, int height) {
        Drawable tile = tiles.get(key);
        if (tile == null) return;
        tile.setBounds(left, top, left + width, top + height);
        tile.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && gameBoard != null) {
            int x = offsetX() + (int) (event.getX() * columns / getWidth());
            int y = offsetY() + (int) (event.getY() * rows / getHeight());
            GameObject obj = gameBoard.getObject(x, y);
            if (obj != null)
                obj.onTouched(gameBoard);
            else
                gameBoard.onEmptyTileClicked(x, y);
        }
        return true;
    }
}
