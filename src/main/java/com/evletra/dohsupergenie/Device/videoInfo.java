package com.evletra.dohsupergenie.Device;

/**
 * One video: name is its YouTube video id, tag its title, path its thumbnail address.
 */
public class videoInfo
{
    public String id;
    public String name;
    public String tag;
    public String path;

    /**
     * No argument is checked; any of the four may be null.
     */
    public videoInfo(String id, String name, String tag, String path)
    {
        this.id = id;
        this.name = name;
        this.tag = tag;
        this.path = path;
    }

    /**
     * This leaves id null, so code reading id must allow for that.
     */
    public videoInfo(String name, String tag, String path)
    {
        this(null, name, tag, path);
    }
}
