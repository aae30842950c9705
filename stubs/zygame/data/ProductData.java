package zygame.data;

/** Stand-in for the host game framework (zygame), not its code: a product of the pay codes. */
public class ProductData {

    private final String name;
    private final String desc;
    private final double price;

    /** @param price in yuan */
    public ProductData(String name, String desc, double price) {
        this.name = name;
        this.desc = desc;
        this.price = price;
    }

    public double getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }
}
