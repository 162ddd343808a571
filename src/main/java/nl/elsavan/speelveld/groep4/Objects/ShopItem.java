package nl.elsavan.speelveld.groep4.Objects;

/**
 * An article in the shop: its name, image key, price in coins and the text the shop shows for it.
 */
public class ShopItem {
    private String name;
    private String image;
    private int coinValue;
    private String description;

    public ShopItem(String name, String image, int coinValue, String description) {
        this.name = name;
        this.image = image;
        this.coinValue = coinValue;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getCoinValue() {
        return coinValue;
    }

    public String getDescription() {
        return description;
    }
}
