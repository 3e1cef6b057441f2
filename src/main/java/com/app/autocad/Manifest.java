/*
 * Holds the custom permission name as a compile-time string constant.
 */
package com.app.autocad;

public final class Manifest 
{
    public static final class permission 
    {
        public static final String C2D_MESSAGE = "com.cadbull.autocadfiles.permission.C2D_MESSAGE";
    }
}
