/*
 * Keeps a short list of saved login accounts in an encrypted file and reads or rewrites that file
 * as a whole on every call. Each public method reads the file, decrypts it with CipherUtil and
 * parses it into a RecordList with UserListParser. It then either returns entries or builds a new
 * list, serializes it, encrypts it and writes it back. Each read or read-modify-write runs while
 * holding a lock on the current filePath string. getFirstEntry and loadFirstEntry also queue a
 * background migration task unless the default preferences hold a true "first" flag.
 */
package cn.draritro.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.control.util.TaskExecutor;
import cn.draritro.sdk.entry.AccountInfo;
import cn.draritro.sdk.entry.UserProfile;
import cn.draritro.sdk.entry.RecordList;
import cn.draritro.sdk.entry.UserInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Iterator;

public class LoginRecordStore {
	/**
	 * Static, so every instance shares it; each constructor call overwrites it, and the most
	 * recently created instance decides which file all instances read and write.
	 */
	private static String filePath = "";
	private static LoginRecordStore instance;

	private LoginRecordStore(String path) {
		filePath = path;
	}

	public static LoginRecordStore getInstance(String path) {

		try {
			// Reuses the cached instance unless none exists or the stored path does not end with
			// the requested one. For example, a stored "/d/rec.dat" with a requested "rec.dat"
			// reuses the instance, while a requested "other.dat" builds a new instance and
			// retargets filePath.
			if (instance == null || !filePath.endsWith(path)) {
				synchronized (LoginRecordStore.class) {
					instance = new LoginRecordStore(path);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return instance;
	}

	// 解密并读取登陆记录文件里的内容，并返回
	private String readContent() {
		// A missing file yields the empty string; if reading or decrypting throws, whatever had
		// been read so far is returned.
		String strContent = "";
		try {

			File file = new File(filePath);
			if (file.exists() && file.isFile()) {
				BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
				String line = null;
				// 读取文件内容
				while ((line = bufferedReader.readLine()) != null) {
					// Lines are joined with no separator, so line breaks in the file are dropped
					// before decryption.
					strContent += line;
				}
				bufferedReader.close();
				// 解密数据
				CipherUtil cu = new CipherUtil();
				strContent = cu.decrypt(strContent, "<FILE_CIPHER_KEY>");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strContent;

	}

	// 加密保存数据到登陆记录文件里
	private void saveContent(String strContent) {
		try {
			File file = new File(filePath);
			int slash = filePath.lastIndexOf("/");
			// The directory is everything up to and including the last "/", so "/a/b/rec.dat"
			// gives "/a/b/".
			String dirPath = filePath.substring(0, slash + 1);
			File dir = new File(dirPath);
			if (!(dir.exists() && dir.isDirectory())) {
				dir.mkdirs();
			}

			if (!file.exists() || !file.isFile()) {
				file.createNewFile();
			}
			// false opens the file for overwrite, so each save replaces the whole previous content
			// rather than appending.
			FileWriter fileWriter = new FileWriter(file, false);
			// 加密strContent数据
			CipherUtil cu = new CipherUtil();
			strContent = cu.encrypt(strContent, "<FILE_CIPHER_KEY>");
			// 写入加密后的数据
			fileWriter.write(strContent);
			fileWriter.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the first parsed record, or null when parsing gives null or anything throws. An
	 * empty list makes get(0) throw, which the catch turns into null, and the migration has
	 * already been queued by then.
	 */
	public AccountInfo getFirstEntry(Context context) {
		AccountInfo entry = null;
		try {
			synchronized (filePath) {
				String readContent = this.readContent();
				RecordList records = UserListParser.parseUserList(readContent);
				if (null != records) {
					this.migrateFromSharedDb(records, context);
					entry = records.getList().get(0);
				}
			}
		} catch (Exception e) {
			entry = null;
			e.printStackTrace();
		}
		return entry;
	}

	/**
	 * Queues a task only while the "first" preference is false or absent; this method does not set
	 * the flag, so each call made while it is unset queues another SaveUserDataTask.
	 */
	private void migrateFromSharedDb(RecordList list, Context ctx) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ctx);
		boolean first = sharedPreferences.getBoolean("first", false);
		if (!first) {
			Logger.d("用户迁移中 公共数据库..");
			TaskExecutor.getInstance().execute(new SaveUserDataTask(this, list));
		}
	}

	/**
	 * Returns the first record whose user name equals userName exactly (case-sensitive), or null
	 * for an empty name, no records or no match.
	 */
	public AccountInfo findEntry(Context context, String userName) {
		AccountInfo entry = null;
		try {
			synchronized (filePath) {
				String readContent = this.readContent();
				RecordList records = UserListParser.parseUserList(readContent);
				if (!TextUtils.isEmpty(userName) && (null != records)
						&& (records.getList().size() > 0)) {
					Iterator<AccountInfo> iterator = records.getList().iterator();
					while (iterator.hasNext()) {
						AccountInfo candidate = iterator.next();
						String uname = candidate.getUserName();
						if (userName.equals(uname)) {
							entry = candidate;
							break;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			entry = null;
		}
		return entry;
	}

	/**
	 * Hands back the parsed list itself, which may be empty, or null when parsing yields null or
	 * fails.
	 */
	public ArrayList<AccountInfo> getEntries() {
		ArrayList<AccountInfo> infos = null;
		try {
			synchronized (filePath) {
				String readContent = this.readContent();
				RecordList records = UserListParser.parseUserList(readContent);
				if (records != null) {
					infos = records.getList();
				}
			}
		} catch (Exception e) {
			infos = null;
			e.printStackTrace();
		}
		return infos;
	}

	public synchronized void saveEntry(int type, UserInfo userInfo, Context context) {
		if (null == userInfo) {
			return;
		}

		try {
			// Types 2 and 3 both mark the new account as fast-registered; any other type leaves
			// the default.
			AccountInfo newUser = new AccountInfo(userInfo.userName, userInfo.password);
			newUser.setEmail(userInfo.email);
			if (!TextUtils.isEmpty(userInfo.password)) {
				newUser.setPassword(userInfo.password);
			}
			switch (type) {
			case 2:
				newUser.setFastRegister(true);
				break;
			case 3:
				newUser.setFastRegister(true);
				break;
			}

			// The profile is saved before the file lock is taken, so it is updated even if the
			// later file write fails.
			UserProfile profile = new UserProfile();// 把用户信息更新到ProfileStore中
			profile.setUserName(newUser.getUserName());// 用户名
			profile.setEmail(newUser.getEmail());
			ProfileStore.save(context, profile);

			synchronized (filePath) {
				String strContent = this.readContent();
				RecordList userList = UserListParser.parseUserList(strContent);

				// 最多保存5个账号
				ArrayList<AccountInfo> newList = new ArrayList<AccountInfo>();
				AccountInfo firstOne;// 第一个账户对象
				if ((null != userList) && (userList.getList().size() != 0)) {

					// 缓存userList集合里第一个账户
					firstOne = userList.getList().get(0);
					// firstOne becomes the record with the highest loginCount. Only a strictly
					// greater count replaces it, so ties keep the earlier index: counts [2,5,5]
					// select index 1.
					long maxUpdateTime = firstOne.getLoginCount();// 获取默认 第一个账户的更新次数
					firstOne = userList.getList().get(0);
					/**********************************************************/

					for (int i = 1; i < userList.getList().size(); i++) {
						long loginCount = userList.getList().get(i).getLoginCount();// 登陆记录文件里面的更新次数
						if (loginCount > maxUpdateTime) {
							maxUpdateTime = loginCount;
							firstOne = userList.getList().get(i);
						}
					}
					// When every count is 0, newUser becomes firstOne, which makes the name check
					// below true, and the new account is placed at the front.
					if (maxUpdateTime == 0) {// 所有账户的更新次数都是0时，直接将新账号作为第一个账号
						firstOne = newUser;
					}
					/*********************************************************/
					// 如果之前用的是同一个账号登陆，直接更新该账号
					boolean isUpdate = false;
					// When the new login is the most-used account, a fast-register login always
					// replaces the stored password. Otherwise the password is replaced only if a
					// non-empty stored password differs from the new one. Either way the email is
					// copied and the count rises by one.
					if (firstOne.getUserName().equals(newUser.getUserName())) {
						isUpdate = true;
						if (newUser.isFastRegister()) {
							// 使用新的密码代替旧的密码
							String newPwd = newUser.getPassword();
							firstOne.setPassword(newPwd);
							firstOne.setFastRegister(true);

                        } else{
                            String oldPwd = firstOne.getPassword();
                            // 之前的密码不为空
                            if (!TextUtils.isEmpty(oldPwd)) {
                                // 新旧密码不一致
                                String newPwd = newUser.getPassword();
                                if (!oldPwd.equals(newPwd)) {
                                    // 使用新的密码代替旧的密码
                                    firstOne.setPassword(newPwd);
                                    firstOne.setFastRegister(false);
								}
							}
						}

						String email = newUser.getEmail();
						firstOne.setEmail(email);
						Long loginCount = firstOne.getLoginCount();
						firstOne.setLoginCount(loginCount + 1);
					}
					// The chosen first account always occupies index 0.
					newList.add(0, firstOne);

					// newCount counts the entries after index 0. The loop below adds entries only
					// while newCount is at most 3, so the list ends with at most 1 + 4 = 5
					// accounts, and older entries past that limit are dropped.
					int newCount = 0;// 除第一个账号外已添加的记录数
					if (!isUpdate) {
						newList.add(newUser);
						newCount++;
					}

					// 遍历之前的userlist中的每一项信息
					for (int i = 0; i < userList.getList().size(); i++) {
						// 若newlist里保持了maxcount(5)个值，则不再继续添加
						if (newCount <= 3) {
							// 从userList集合中获取第i个用户信息
							AccountInfo existInfo = userList.getList().get(i);

							// 获取第i个用户的ID,密码，是否为快捷注册用户
							String id = existInfo.getUserName();
							boolean fromFastRegister = existInfo.isFastRegister();
							String pwd = existInfo.getPassword();
							String userName = firstOne.getUserName();
							// An old entry matching firstOne is not added again, but its
							// fast-register password is copied onto firstOne. An entry matching
							// the new user is also not added again, since newUser is already in
							// the list; instead newUser takes that entry's count plus one.
							// Example: old list [A(3), B(7), C(1)] and a login as C gives [B,
							// C(2), A].
							if (!userName.equals(id)) {
								userName = newUser.getUserName();
								// id=这次登陆的账号
								if (userName.equals(id)) {

									// The fast-register flag is kept only when the stored password
									// is non-empty and equals the newly supplied one.
									if (fromFastRegister) {
										if (!TextUtils.isEmpty(pwd)) {
											String newPwd = newUser.getPassword();

											// 如果旧密码和新密码一样,就将旧密码保存
											if (pwd.equals(newPwd)) {
												newUser.setPassword(pwd);
												newUser.setFastRegister(true);
											}
										}
									}
									// 更新loginCount次数
									Long loginCount = existInfo.getLoginCount();
									loginCount++;
									newUser.setLoginCount(loginCount);
								} else {
									// 加入到newList中
									newList.add(existInfo);
									newCount++;
								}
							} else {
								// 若该用户是快捷注册用户，把其密码和标识同步到第一个账户
								if (fromFastRegister) {
									firstOne.setPassword(pwd);
									firstOne.setFastRegister(true);
								}
							}
						} else {
							break;
						}
					}
				} else {
					// With no readable records, a fresh list holds only the new user, with a count
					// of 1.
					userList = new RecordList();
					// 第一次登陆，更新loginCount次数
					newUser.setLoginCount(1L);
					newList.add(newUser);
				}
				// 更新newList 集合
				userList.setList(newList);
				// 获取到userList集合字符串
				String content = userList.serialize();
				// 将更新过的userList集合字符串 保存并加密到文件里
				this.saveContent(content);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * A null user returns early. Every match removes the entry at index i and triggers its own
	 * serialize and save.
	 */
	public synchronized void removeEntry(AccountInfo user, Context context) {
		if (null == user) {
			return;
		}

		try {
			synchronized (filePath) {
				String strContent = this.readContent();
				RecordList userList = UserListParser.parseUserList(strContent);
				int i = 0;
				if (userList != null) {
					if (userList.getList().size() != 0) {
						for (i = 0; i < userList.getList().size(); i++) {
							// 如果该用户存在泽吧该用户从userList集合里移除，在写入文件
							String name = user.getUserName();
							String existName = userList.getList().get(i).getUserName();
							// A stored record with a null user name simply fails equals; a null
							// name on the argument throws, and the catch logs it.
							if (name.equals(existName)) {
								userList.getList().remove(i);
								// 获取到userList集合字符串
								String newContent = userList.serialize();
								// 将更新过的userList集合字符串 保存并加密到文件里
								this.saveContent(newContent);
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Same guard as migrateFromSharedDb, but it queues a SaveUserInfoTask that also receives the
	 * context.
	 */
	public void migrateToStandalone(final RecordList list, final Context context) {
		SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		boolean first = defaultSharedPreferences.getBoolean("first", false);
		if (!first) {
			Logger.d("用户迁移中到独立系统..");
			TaskExecutor.getInstance().execute(new SaveUserInfoTask(this, list, context));
		}
	}

	/**
	 * Same lookup as getFirstEntry, except that the migration goes through migrateToStandalone; an
	 * empty list again ends in the catch and returns null.
	 */
	public AccountInfo loadFirstEntry(Context context) {
		AccountInfo entry = null;
		try {
			synchronized (filePath) {//以filePath为同步锁
				String readContent = this.readContent();
				RecordList records = UserListParser.parseUserList(readContent);
				if (records != null) {
					this.migrateToStandalone(records, context);
					entry = records.getList().get(0);
				}
			}
		} catch (Exception e) {
			entry = null;
			e.printStackTrace();
		}
		return entry;
	}

	/**
	 * Same exact-name search as findEntry, run under the same filePath lock.
	 */
	public AccountInfo loadEntry(Context context, String userName) {
		AccountInfo entry = null;
		try {
			synchronized (filePath) {
				String readContent = this.readContent();
				RecordList records = UserListParser.parseUserList(readContent);
				//若存在该用户返回该用户的对象，若不存在返回空
				if (!TextUtils.isEmpty(userName) && (null != records)
						&& (records.getList().size() > 0)) {
					Iterator<AccountInfo> iterator = records.getList().iterator();
					while (iterator.hasNext()) {
						AccountInfo candidate = iterator.next();
						String uname = candidate.getUserName();
						if (userName.equals(uname)) {
							entry = candidate;
							break;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			entry = null;
		}
		return entry;
	}
}
