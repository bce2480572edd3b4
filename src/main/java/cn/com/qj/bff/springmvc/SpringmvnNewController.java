/*
 * Builds an .xlsx export from an API query. exportComExcel sends the query map to apiRouter
 * through sendMesReJson and turns the JSON reply into rows with the overridable makeExcelData. It
 * takes column headers and keys from headMap, or else from the first row's keys. It then writes a
 * header row and one row per record to exportDir/fileName.xlsx, and writeRow stores every cell as
 * text.
 */
package cn.com.qj.bff.springmvc;

import cn.com.qj.bff.common.send.HtmlIBaseService;
import cn.com.qj.bff.common.send.PostParamMap;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

/**
 * 控制器基类：加 Excel 导出
 */
public abstract class SpringmvnNewController extends SpringmvcController {

    @Autowired
    private HtmlIBaseService htmlIBaseService;

    /**
     * Root folder for exports; it is created with any missing parents on each export.
     */
    @Value("${bff.export-dir}")
    private String exportDir;

    /**
     * 按接口查询数据并导出为 exportDir 下的 fileName.xlsx
     *
     * @param infoMap fileName 文件名；headMap 表头（showName 列名，dataName 取值键），无则取首行的键
     */
    @SuppressWarnings("unchecked")
    protected void exportComExcel(HttpServletRequest request, Map<String, Object> param, Map<String, Object> infoMap, String apiRouter, String excelTemplate) throws Exception {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(apiRouter);
        pmap.putParamToJson("map", param);
        List<Map<String, Object>> dataList = makeExcelData(htmlIBaseService.sendMesReJson(pmap), apiRouter, excelTemplate);
        // A null result from makeExcelData becomes an empty list, so the file still gets its
        // header row.
        if (null == dataList) {
            dataList = new ArrayList<Map<String, Object>>();
        }
        // The order of the headMap entries sets the column order; a value that is not a list fails
        // the cast with ClassCastException.
        List<Map<String, Object>> headMap = (List<Map<String, Object>>) infoMap.get("headMap");
        List<Object> showNames = new ArrayList<Object>();
        List<Object> dataNames = new ArrayList<Object>();
        if (null != headMap) {
            for (Map<String, Object> head : headMap) {
                showNames.add(head.get("showName"));
                dataNames.add(head.get("dataName"));
            }
        } else if (ListUtil.isNotEmpty(dataList)) {
            showNames.addAll(dataList.get(0).keySet());
            dataNames.addAll(showNames);
        }
        Path dir = Paths.get(exportDir);
        Files.createDirectories(dir);
        try (Workbook workbook = new XSSFWorkbook();
             OutputStream out = Files.newOutputStream(dir.resolve(infoMap.get("fileName") + ".xlsx"))) {
            Sheet sheet = workbook.createSheet();
            writeRow(sheet.createRow(0), showNames);
            for (int i = 0; i < dataList.size(); i++) {
                List<Object> values = new ArrayList<Object>();
                for (Object dataName : dataNames) {
                    values.add(dataList.get(i).get(dataName));
                }
                // Row 0 holds the headers, so record i goes to row i+1, e.g. the third record
                // (i=2) lands in row 3.
                writeRow(sheet.createRow(i + 1), values);
            }
            workbook.write(out);
        }
    }

    private void writeRow(Row row, List<Object> values) {
        for (int i = 0; i < values.size(); i++) {
            // A null value becomes an empty cell; anything else is stored as its String.valueOf
            // text, so 12.5 becomes the text "12.5", not a number.
            row.createCell(i).setCellValue(null == values.get(i) ? "" : String.valueOf(values.get(i)));
        }
    }

    /**
     * 生成导出的数据：默认为分页结果的各行
     */
    @SuppressWarnings("unchecked")
    protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
        SupQueryResult<Map<String, Object>> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        return null == supQueryResult ? null : supQueryResult.getList();
    }
}
