// Stand-in for Matisse's SelectionCreator (com.zhihu.matisse; not served for this support-library
// app): keeps the picking options and, in forResult, starts the system picker
// (Intent.ACTION_GET_CONTENT) for the chosen MIME types, allowing several items when maxSelectable
// is above 1. The picker has no counter, orientation, thumbnail scale, capture or image engine
// settings, so those are only kept.
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class SelectionCreator {

    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    private boolean countable;
    private int maxSelectable = 1;
    private int orientation;
    private float thumbnailScale = 0.5f;
    private ImageEngine imageEngine;
    private boolean capture;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator countable(boolean countable) {
        this.countable = countable;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        this.thumbnailScale = scale;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        this.capture = enable;
        return this;
    }

    /** Starts the system picker; its result comes back to the activity under requestCode. */
    public void forResult(int requestCode) {
        Set<String> types = new LinkedHashSet<>();
        Set<String> groups = new LinkedHashSet<>();
        for (MimeType mimeType : mimeTypes) {
            String name = mimeType.toString();
            types.add(name);
            groups.add(name.substring(0, name.indexOf('/')));
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // One group ("image" or "video") is asked for as group/*; a mix as */* narrowed by the list.
        intent.setType(groups.size() == 1 ? groups.iterator().next() + "/*" : "*/*");
        List<String> typeList = new ArrayList<>(types);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, typeList.toArray(new String[0]));
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        matisse.getActivity().startActivityForResult(intent, requestCode);
    }
}
