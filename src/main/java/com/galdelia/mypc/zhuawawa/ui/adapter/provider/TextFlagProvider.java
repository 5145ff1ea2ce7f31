package com.galdelia.mypc.zhuawawa.ui.adapter.provider;

import com.galdelia.mypc.zhuawawa.R;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Binds a String item as a section heading with a coloured flag bar in front of it
 * (item_text_flag).
 */
public class TextFlagProvider extends TextProvider {

    public TextFlagProvider(MultiTypeAdapter multiTypeAdapter) {
        super(multiTypeAdapter, R.layout.item_text_flag);
    }
}
