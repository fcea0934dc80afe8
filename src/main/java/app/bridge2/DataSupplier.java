/*
 * Supplies a PageInfo object on demand through its single getter.
 */
package app.bridge2;

import logging.PageInfo;

public interface DataSupplier {
    PageInfo getData();
}
