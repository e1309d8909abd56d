// Stands in for com.devil.library.media's DVMediaType (served by no registry).
package com.devil.library.media.enumtype;

public enum DVMediaType {
    PHOTO
}
