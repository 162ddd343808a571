/*
 * Pairs a score with a date string. compareTo ranks higher scores first and gives 0 for equal
 * ones, so sorting yields a descending list; comparing with a non-Score throws ClassCastException.
 */
package nl.elsavan.speelveld.groep4.Objects;

public class Score implements Comparable{
    private int scoreAmount;
    private String date;

    public Score(int scoreAmount, String date){
        this.scoreAmount = scoreAmount;
        this.date = date;
    }

    public int getScore(){
        return scoreAmount;
    }
    public String getDate(){
        return date;
    }

    public String toString(){
        return "   "+scoreAmount+"       "+date;
    }

    @Override
    public int compareTo(Object o) {
        return (this.getScore() == ((Score)o).getScore() ? 0 : this.getScore() > ((Score)o).getScore() ? -1 : 1);
    }
}
