// Stand-in for LiteOrm 1.9.x AssignType (not served): only what this app uses.
package com.litesuits.orm.db.enums;

/** Who assigns the primary key. */
public enum AssignType {
    BY_MYSELF,
    AUTO_INCREMENT
}
