package com.jallezo.herbert.utils;

/**
 * One row of the language list: flag, display name and place in the list.
 */
public class ListLanguage
{
    private int flag;               // drawable id
    private String name;
    private int position;

    public ListLanguage(int flag, String name, int position)
    {
        this.flag = flag;
        this.name = name;
        this.position = position;
    }

    public int getFlag()
    {
        return flag;
    }

    public String getName()
    {
        return name;
    }

    public int getPosition()
    {
        return position;
    }
}
