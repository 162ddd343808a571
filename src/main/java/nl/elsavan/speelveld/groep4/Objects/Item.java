package nl.elsavan.speelveld.groep4.Objects;

/**
 * A stack in Jack's inventory: a mined ore, its amount, its image key and the coins one is worth.
 */
public class Item {
    private String name;
    private int amount;
    private String image;
    private int coinValue;

    public Item(String name, int amount, String image, int coinValue) {
        this.name = name;
        this.amount = amount;
        this.image = image;
        this.coinValue = coinValue;
    }

    public String getName() {
        return name;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getImage() {
        return image;
    }

    public int getCoinValue() {
        return coinValue;
    }
}
