package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for barteksc's PDFView (android-pdf-viewer): a plain View that opens the file given to
 * fromFile(file).load(), renders its pages with android.graphics.pdf.PdfRenderer at the view's
 * width, draws them one below the other and scrolls them by a vertical drag.
 */
public class PDFView extends View {

    private PdfRenderer mRenderer;
    private final List<Bitmap> mPages = new ArrayList<>();
    private float mLastY;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {

        private final File mFile;

        private Configurator(File file) {
            mFile = file;
        }

        /**
         * Here load() takes no listeners or options, and pages are rendered on the main thread
         * during the next onDraw. The library's Configurator renders in the background.
         */
        public void load() {
            open(mFile);
        }
    }

    private void open(File file) {
        close();
        try {
            mRenderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
        } catch (IOException | RuntimeException | LinkageError e) {
            // A missing or broken file, or a host without a PDF renderer, leaves the view blank.
            Log.e("PDFView", "Cannot open " + file, e);
        }
        scrollTo(0, 0);
        invalidate();
    }

    private void clearPages() {
        for (Bitmap page : mPages) {
            page.recycle();
        }
        mPages.clear();
    }

    private void close() {
        clearPages();
        if (mRenderer != null) {
            mRenderer.close();
            mRenderer = null;
        }
    }

    private void renderPages() {
        for (int i = 0; i < mRenderer.getPageCount(); i++) {
            PdfRenderer.Page page = mRenderer.openPage(i);
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getWidth() * page.getHeight() / page.getWidth(),
                    Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
            mPages.add(bitmap);
        }
    }

    private int contentHeight() {
        int height = 0;
        for (Bitmap page : mPages) {
            height += page.getHeight() + 8;
        }
        return height;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clearPages();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mRenderer != null && mPages.isEmpty() && getWidth() > 0) {
            renderPages();
        }
        int top = 0;
        for (Bitmap page : mPages) {
            canvas.drawBitmap(page, 0, top, null);
            top += page.getHeight() + 8;
        }
    }

    /**
     * Only a vertical drag is handled here. The library's view also flings, and it zooms by pinch
     * or double tap.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mLastY = event.getY();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            int max = Math.max(0, contentHeight() - getHeight());
            int y = (int) Math.max(0, Math.min(max, getScrollY() + mLastY - event.getY()));
            scrollTo(0, y);
            mLastY = event.getY();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        close();
        super.onDetachedFromWindow();
    }
}
