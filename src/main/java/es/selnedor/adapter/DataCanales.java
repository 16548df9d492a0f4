package es.selnedor.adapter;

/**
 * A channel as it is stored under the Canales node: its push id and its name.
 */
public class DataCanales {
    private String canalId;
    private String canalName;

    public DataCanales(String canalId, String canalName) {
        this.canalId = canalId;
        this.canalName = canalName;
    }

    public String getCanalId() {
        return canalId;
    }

    public String getCanalName() {
        return canalName;
    }
}
