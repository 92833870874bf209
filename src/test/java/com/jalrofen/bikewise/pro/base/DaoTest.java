/*
 * Exercises the app's greenDAO-backed local store through DaoUtilsStore's typed helpers. Offline
 * ride records are inserted, updated, read back after the connection is closed, and deleted. Bike
 * and model-configuration records are replaced in bulk and looked up by key. tearDown closes the
 * connection after each test, so the next one opens it afresh.
 */
package com.jalrofen.bikewise.pro.base;



import com.jalrofen.bikewise.pro.base.common.greendao.CommonDaoUtils;
import com.jalrofen.bikewise.pro.base.common.greendao.DaoManager;
import com.jalrofen.bikewise.pro.base.common.greendao.DaoUtilsStore;
import com.jalrofen.bikewise.pro.base.common.greendao.NoTrackBean;
import com.jalrofen.bikewise.pro.modules.car.set.LocalModelConfBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.CarDeviceBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.ModelConfBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 本地数据库：写入、读回、关闭后重新打开
 */
@RunWith(RobolectricTestRunner.class)
public class DaoTest {

    @Before
    public void setUp() {
    }

    @After
    public void tearDown() {
        // Because of this close, each test's first helper call reopens the database, the same
        // reopen path the first test checks partway through.
        DaoManager.getInstance().closeConnection();
    }

    @Test
    public void offlineRideSurvivesUpdateAndReopen() {
        CommonDaoUtils<NoTrackBean, Long> utils = DaoUtilsStore.getInstance().getNoTrackBeanUtils();
        NoTrackBean first = ride(20240501L, 3600, 7);
        NoTrackBean second = ride(20240502L, 1200, 9);
        utils.insert(first);
        utils.insert(second);
        // Insert sets the generated id on the passed bean itself, and the second insert gets a
        // larger id; the read-back order below depends on that.
        assertNotNull(first.id);
        assertTrue(second.id > first.id);

        first.isUploadSuccess = false;
        utils.update(first);
        // MainActivity 退出时关闭连接，进程仍在，下一次访问要重新打开
        DaoManager.getInstance().closeConnection();

        // This read comes after the close above, so the helper has to reopen the connection; rows
        // come back in insert order.
        List<NoTrackBean> all = utils.queryAll();
        assertEquals(2, all.size());
        NoTrackBean read = all.get(0);
        assertEquals(first.id, read.id);
        assertEquals(20240501L, read.date);
        // The update made before closing was persisted: the flag was true at insert and reads back
        // false, while the second ride stays true.
        assertFalse(read.isUploadSuccess);
        assertEquals("bike-1", read.bikeId);
        assertEquals("user-1", read.userId);
        // The nested history list is stored with the ride and comes back with one entry, holding
        // the 3600 and 7 passed to ride().
        assertEquals(1, read.getHistoryDataList().size());
        assertEquals(3600, read.getHistoryDataList().get(0).duration);
        assertEquals(7, read.getHistoryDataList().get(0).timeQuantum);
        assertTrue(all.get(1).isUploadSuccess);

        // Deleting the read-back copy removes that row by its id, leaving only the second ride.
        utils.delete(read);
        all = utils.queryAll();
        assertEquals(1, all.size());
        assertEquals(second.id, all.get(0).id);
    }

    @Test
    public void bikeListAndModelConfReadBackByKey() {
        CommonDaoUtils<CarDeviceBean, String> cars = DaoUtilsStore.getInstance().getCarDeviceBeanUtils();
        cars.insertMulti(Arrays.asList(car("b1", "Road"), car("b2", "City")));
        // deleteAll empties the table between the two bulk inserts, so only b3 and b4 remain, in
        // the order given.
        cars.deleteAll();
        cars.insertMulti(Arrays.asList(car("b3", "Trail"), car("b4", "Cargo")));
        List<CarDeviceBean> all = cars.queryAll();
        assertEquals(2, all.size());
        assertEquals("b3", all.get(0).id);
        assertEquals("Cargo", all.get(1).carName);

        CommonDaoUtils<LocalModelConfBean, Long> confs = DaoUtilsStore.getInstance().getLocalModelConfBeanUtils();
        LocalModelConfBean conf = new LocalModelConfBean();
        conf.setCardId("b3");
        conf.setModelId("m1");
        ModelConfBean item = new ModelConfBean();
        item.code = 5;
        conf.setModelConfBeans(new ArrayList<>(Arrays.asList(item)));
        confs.insert(conf);
        long id = confs.queryAll().get(0).getId();

        LocalModelConfBean read = confs.queryById(id);
        assertEquals("b3", read.cardId);
        assertEquals(5, read.getModelConfBeans().get(0).getCode());
        // With one stored config, the next id up matches nothing and the helper returns null
        // rather than throwing.
        assertNull(confs.queryById(id + 1));
    }

    /**
     * Builds one ride with one history entry; mileage is fixed at 12 and the upload flag starts
     * true.
     */
    private static NoTrackBean ride(long date, int duration, int hour) {
        NoTrackBean bean = new NoTrackBean();
        bean.date = date;
        bean.bikeId = "bike-1";
        bean.userId = "user-1";
        bean.isUploadSuccess = true;
        NoTrackBean.HistoryData data = new NoTrackBean.HistoryData();
        data.duration = duration;
        data.timeQuantum = hour;
        data.mileage = 12;
        bean.historyDataList = new ArrayList<>(Arrays.asList(data));
        return bean;
    }

    private static CarDeviceBean car(String id, String name) {
        CarDeviceBean bean = new CarDeviceBean();
        bean.id = id;
        bean.carName = name;
        return bean;
    }
}
