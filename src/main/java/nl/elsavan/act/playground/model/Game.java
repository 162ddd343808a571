/*
 * Base for a game that owns one board and, when constructed, links that board back to itself.
 */
package nl.elsavan.act.playground.model;

public abstract class Game {

    private GameBoard gameBoard;

    public Game(GameBoard gameBoard) {
        this.gameBoard = gameBoard;
        // link this game to the GameBoard
        gameBoard.setGame(this);
    }

    public GameBoard getGameBoard() {
        return gameBoard;
    }
}
