/*
 * Shrinks bitmaps by JPEG re-encoding, and comp also downsamples large images first. comp encodes
 * once, reads only the bounds to choose a sample size and decodes the scaled bitmap. It then hands
 * that bitmap to compressImage, which lowers the JPEG quality step by step.
 */
package com.ralmezo.ledapp.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * 图片压缩工具类
 *
 */

public class CompressImageUtil {

    /**
     * 循环降低JPEG质量进行压缩
     *
     * @param bitmap 原始压缩图
     * @return Bitmap
     */
    public static Bitmap compressImage(Bitmap bitmap) {
        // 先检测下压缩的长度，进行预先压缩
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 压缩，负责将后2个参数的图片数据保存到前1个参数的输出流中
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // The loop encodes at the current quality before lowering it, so passes run at 100, 90,
        // down to 30. It stops once the data is 5 KB or less, or right after the quality-30 pass,
        // so the result can still exceed 5 KB.
        int options = 100;// 0-100
        //如果压缩后的字节超过5K,循环压缩质量百分比进行压缩
        while (baos.toByteArray().length / 1024 > 5) {
            // 清空baos
            baos.reset();
            // 指定压缩的质量
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;// 递减的压缩质量百分比幅度
            if (options <= 20) {// 最小压缩质量
                break;
            }
        }
        // 将baos放入一个新创建的ByteArrayInputStream
        ByteArrayInputStream inputStream = new ByteArrayInputStream(baos
                .toByteArray());
        //将图片数据类型转换成结果返回
        Bitmap bitmap1 = BitmapFactory.decodeStream(inputStream, null, null);

        return bitmap1;
    }


    /**
     * 按宽480 高800缩放采样后再压缩
     *
     * @param image 原始压缩图
     * @return Bitmap
     */
    public static Bitmap comp(Bitmap image) {
        //当图片为100，压缩数据为baos
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        //判断压缩后的大小大于5K，进行50质量压缩
        if (baos.toByteArray().length / 1024 > 5) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        }
        //图片byte值放入输入流中
        ByteArrayInputStream isBm = new ByteArrayInputStream(
                baos.toByteArray());
        //新建options，为了获取outwidth和outheight等数值
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //设置源数据为true
        newOpts.inJustDecodeBounds = true;
        //将输入流byte转换成源数据格式
        BitmapFactory.decodeStream(isBm, null, newOpts);
        //设置options中的源数据为false
        newOpts.inJustDecodeBounds = false;
        // The sample size is width over 480 for landscape images wider than 480, or height over
        // 800 for portrait images taller than 800, truncated. For example, 2000x1000 gives 4.17,
        // so the sample size is 4, while square and small images keep 1.
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 800f;
        float ww = 480f;
        float be = 1.0f;
        if (w > h && w > ww) {
            be = (float) newOpts.outWidth / ww;
        } else if (w < h && h > hh) {
            be = (float) newOpts.outHeight / hh;
        } else {
            be = 1.0f;
        }
        //将be设置成整数
        newOpts.inSampleSize = (int) be;
        if (newOpts.inSampleSize <= 0) {
            newOpts.inSampleSize = 1;
        }
        //将压缩数据写入到输入流中
        isBm = new ByteArrayInputStream(baos.toByteArray());
        //将压缩数据转换成源数据判断压缩大小
        Bitmap compressedBitmap = BitmapFactory.decodeStream(isBm, null,
                newOpts);
        return CompressImageUtil.compressImage(compressedBitmap);
    }

}
