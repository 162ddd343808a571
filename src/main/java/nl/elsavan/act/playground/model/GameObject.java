/*
 * Base for every board piece. It keeps the grid position that GameBoard sets through
 * package-private calls when placing or moving the piece, plus a one-way player flag. toString
 * supplies save-file text, and its default is text readObj doesn't recognize.
 */
package nl.elsavan.act.playground.model;

public abstract class GameObject {
    private boolean isJack = false;


    private int positionX = 0;
    private int positionY = 0;

    public void setJack() {
        this.isJack = true;
    }
    public boolean isJack() {
        return this.isJack;
    }

    public abstract String getImageId();

    public int getPositionX() {
        return positionX;
    }

    public int getPositionY() {
        return positionY;
    }

    public String toString() { return "onbekend";}

    public void onTouched(GameBoard gameBoard) {

    }

    void setPosition(int positionX, int positionY) {
        this.positionX = positionX;
        this.positionY = positionY;
    }
}
