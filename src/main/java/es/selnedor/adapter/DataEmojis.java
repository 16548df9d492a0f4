package es.selnedor.adapter;

/**
 * One cell of the emoji picker: the image it shows and the code it returns.
 */
public class DataEmojis {
    public int imgEmojis;
    public String nameEmojis;

    public DataEmojis(int imgEmojis, String nameEmojis) {
        this.imgEmojis = imgEmojis;
        this.nameEmojis = nameEmojis;
    }
}
