/*
 * Holds one FinalDb over the SQLite file data.db, which is first copied out of the app assets.
 * init must run before getInstance, which returns null until then, and later calls to init ignore
 * their context once the instance exists. getRandomPoem then reads one Poem1 row by a random id.
 */
package app.prisavio.utils;

import android.content.Context;
import android.os.Process;

import d.y.j.prisavio.utils.db.Poem1;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import net.tsz.afinal.FinalDb;

/**
 *  Android 数据库 开发组件SQLite
 */
public final class PoemDatabase{
	
	/**
	 * Set once by init and never cleared.
	 */
	private static PoemDatabase instance;
	public FinalDb db;
	
	private Context context;
	
	private PoemDatabase(Context context){
		this.context = context;
		
		// Runs before FinalDb.create so that the copied file is what the database opens.
		copyDatabaseFromAssets();
		
		db = FinalDb.create(context, "data.db", true);				
	}
	
	/**
	 * 得到数据库唯一实例
	 * @return {@link PoemDatabase}
	 */
	public static PoemDatabase getInstance(){
		if (instance==null) {
			MessageUtil.print("androidDB \u8fd8\u6ca1\u6709\u521d\u59cb\u5316\uff0c\u8bf7\u8c03\u7528init\u521d\u59cb\u5316\uff01");
			return null;
		}else{
			return instance;
		}		
			
	}
	
	/**
	 * 初始化数据库唯一实例
	 */
	public static void init(Context context ){
		if (instance==null) {
			instance = new PoemDatabase(context);
		}			
	}
	
	
	private void copyDatabaseFromAssets() {
		// Target database directory
		String databaseDirPath = context.getDatabasePath("data.db").getParent() + "/";// 要复制的位置

		File databaseDir = new File(databaseDirPath);
		if (!databaseDir.exists()) {
			databaseDir.mkdirs();
		}

		File file = new File(databaseDirPath + File.separator + "data.db");
		// A file of at least 50 * 1024 = 51,200 bytes counts as already copied; a smaller one,
		// such as a 20 KB file, is deleted and replaced from assets.
		if (file.exists() && file.length() >= 50 * 1024) {
			MessageUtil.print("\u6570\u636e\u5e93\u6587\u4ef6\u5df2\u7ecf\u5b58\u5728\u4e86");
			return;
		} else {
			MessageUtil.print("\u6570\u636e\u5e93\u6587\u4ef6\u4e0d\u5b58\u5728\uff0c \u590d\u5236");
		}

		try {
			// 如果文件存在的话，删除旧的文件
			if (file.exists()) {
				file.delete();
			}

			// 加载数据库文件
			InputStream myInput = this.context.getAssets().open("data.db");
			// 得到要复制位置的文件的输出流
			OutputStream myOutput = new FileOutputStream(file);
			// Copies in 1 KB chunks; read returns -1 at the end of the stream, which ends the
			// loop.
			byte[] buffer = new byte[1024];
			int length;
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
			myOutput.flush();
			myOutput.close();
			myInput.close();
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure during the copy ends the whole process, so the constructor never goes on
			// to FinalDb.create after a failed copy.
			Process.killProcess(Process.myPid());
		}
	}
	
	public Poem1 getRandomPoem(){
		int max = 1000;
		int min = 1;
		// Math.random() lies in [0, 1), so id = (int)(r * 1000 + 1) falls in 1..1000; for example,
		// r = 0.9999 gives 1000. Whether that id exists in the table is not checked here.
		int id = (int) (Math.random() * max + min);
		
		return db.findById(id, Poem1.class);
	}
}
