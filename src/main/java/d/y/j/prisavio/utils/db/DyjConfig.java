package d.y.j.prisavio.utils.db;

import net.tsz.afinal.annotation.sqlite.Table;

/**
 * Object for cfg table
 * 
 * 
 */
@Table(name = "dyjconfig")
public class DyjConfig {

	/**
	 * Mapped to the dyjconfig table; every switch starts false, so a new object shows nothing
	 * until set.
	 */
	private int _id;
	private boolean isShowBanner = false;
	private boolean isShowWall = false;
	private boolean isShowChaping = false;
	private boolean isShowDaoYouDao = false;

	/**
	 * @return the _id
	 */
	public int get_id() {

		return _id;

	}

	/**
	 * @return the isShowBanner
	 */
	public boolean isShowBanner() {

		return isShowBanner;

	}

	/**
	 * @return the isShowChaping
	 */
	public boolean isShowChaping() {

		return isShowChaping;

	}

	/**
	 * @return the isShowDaoYouDao
	 */
	public boolean isShowDaoYouDao() {

		return isShowDaoYouDao;

	}

	/**
	 * @return the isShowWall
	 */
	public boolean isShowWall() {

		return isShowWall;

	}

	/**
	 * @param bool
	 *            the value to set for all switches
	 */
	public void setAll(boolean bool) {

		// Any switch added to this class must also be set here for setAll to cover all of them.
		this.isShowBanner = bool;
		this.isShowChaping = bool;
		this.isShowWall = bool;
		this.isShowDaoYouDao = bool;

	}

	/**
	 * @param isShowBanner
	 *            the isShowBanner to set
	 */
	public void setShowBanner(boolean isShowBanner) {

		this.isShowBanner = isShowBanner;

	}

	/**
	 * @param isShowChaping
	 *            the isShowChaping to set
	 */
	public void setShowChaping(boolean isShowChaping) {

		this.isShowChaping = isShowChaping;

	}

	/**
	 * @param isShowDaoYouDao
	 *            the isShowDaoYouDao to set
	 */
	public void setShowDaoYouDao(boolean isShowDaoYouDao) {

		this.isShowDaoYouDao = isShowDaoYouDao;

	}

	/**
	 * @param isShowWall
	 *            the isShowWall to set
	 */
	public void setShowWall(boolean isShowWall) {

		this.isShowWall = isShowWall;

	}

	/**
	 * @param _id
	 *            the _id to set
	 */
	public void set_id(int _id) {

		this._id = _id;

	}

}
