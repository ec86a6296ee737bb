package cdc.bench.io.files;

/**
 * Mode of Acces (read or write)
 */
public enum AccessMode {
    /**
     * Only two directions exist: reading from or writing to a file.
     */
    READ,
    WRITE
}
