package com.galdano.vupro.parent.apps;

/** One entry of the home menu: the id its click is told apart by, and the name it shows. */
public class HomeMenu {
    private final String id, name;

    public HomeMenu(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        // This name is what TextListAdapter shows for the entry.
        return name;
    }
}
