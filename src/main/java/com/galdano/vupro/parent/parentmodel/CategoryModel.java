package com.galdano.vupro.parent.parentmodel;

public class CategoryModel {
    public String category_id;
    public String category_name;

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }
}
